// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST Companion element. */
public final class CompanionParser {
    private CompanionParser() {
    }

    /** One child parsed, as {@link ArrayXmlClassParser#a} takes it. */
    public static void g(List<Object> values, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(values, errors, result);
    }

    /** An exception met in a Companion element, kept as its parse error. */
    public static void i(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("Companion", exception));
    }

    /** The same as {@link #i}. */
    public static void k(List<ParseError> errors, Exception exception) {
        i(errors, exception);
    }
}
