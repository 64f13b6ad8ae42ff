// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST UniversalAdId element. */
public final class UniversalAdIdParser {
    private UniversalAdIdParser() {
    }

    /** An exception met in an UniversalAdId element, kept as its parse error. */
    public static void a(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("UniversalAdId", exception));
    }
}
