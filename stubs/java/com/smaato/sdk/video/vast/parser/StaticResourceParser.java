// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST StaticResource element. */
public final class StaticResourceParser {
    private StaticResourceParser() {
    }

    /** An exception met in a StaticResource element, kept as its parse error. */
    public static void b(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("StaticResource", exception));
    }
}
