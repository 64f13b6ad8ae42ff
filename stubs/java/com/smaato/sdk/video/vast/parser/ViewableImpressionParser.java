// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST ViewableImpression element. */
public final class ViewableImpressionParser {
    private ViewableImpressionParser() {
    }

    /** An exception met in a ViewableImpression element, kept as its parse error. */
    public static void b(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("ViewableImpression", exception));
    }

    /** The same as {@link #b}. */
    public static void c(List<ParseError> errors, Exception exception) {
        b(errors, exception);
    }

    /** The same as {@link #b}. */
    public static void e(List<ParseError> errors, Exception exception) {
        b(errors, exception);
    }
}
