// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST AdParameters element. */
public final class AdParametersParser {
    private AdParametersParser() {
    }

    /** An exception met in an AdParameters element, kept as its parse error. */
    public static void a(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("AdParameters", exception));
    }
}
