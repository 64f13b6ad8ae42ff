// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

/** Parses a VAST InLine element. */
public final class InLineParser {
    private InLineParser() {
    }

    /** One child parsed: its value goes to the builder, its errors to the list. */
    public static void f(InLine.Builder builder, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(builder.children, errors, result);
    }

    /** One child parsed, as {@link ArrayXmlClassParser#a} takes it. */
    public static void b(List<Object> values, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(values, errors, result);
    }

    /** An exception met in an InLine element, kept as its parse error. */
    public static void j(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("InLine", exception));
    }

    /** The same as {@link #j}. */
    public static void n(List<ParseError> errors, Exception exception) {
        j(errors, exception);
    }
}
