// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST Wrapper element. */
public final class WrapperParser {
    private WrapperParser() {
    }

    /** An exception met in a Wrapper element, kept as its parse error. */
    public static void g(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("Wrapper", exception));
    }

    /** The same as {@link #g}. */
    public static void h(List<ParseError> errors, Exception exception) {
        g(errors, exception);
    }
}
