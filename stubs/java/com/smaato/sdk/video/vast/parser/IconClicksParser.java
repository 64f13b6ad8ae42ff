// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST IconClicks element. */
public final class IconClicksParser {
    private IconClicksParser() {
    }

    /** An exception met in an IconClicks element, kept as its parse error. */
    public static void d(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("IconClicks", exception));
    }
}
