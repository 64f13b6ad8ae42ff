// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST Icon element. */
public final class IconParser {
    private IconParser() {
    }

    /** An exception met in an Icon element, kept as its parse error. */
    public static void a(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("Icon", exception));
    }

    /** The same as {@link #a}. */
    public static void e(List<ParseError> errors, Exception exception) {
        a(errors, exception);
    }

    /** The same as {@link #a}. */
    public static void f(List<ParseError> errors, Exception exception) {
        a(errors, exception);
    }
}
