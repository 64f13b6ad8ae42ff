// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST VAST element. */
public final class VastTreeParser {
    private VastTreeParser() {
    }

    /** An error URL of the VAST tree; empty ones are left out. */
    public static void c(List<String> errorUrls, String url) {
        if (!url.trim().isEmpty()) {
            errorUrls.add(url.trim());
        }
    }

    /** An exception met in a VAST element, kept as its parse error. */
    public static void d(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("VAST", exception));
    }
}
