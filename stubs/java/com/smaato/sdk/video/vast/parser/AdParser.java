// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

/** Parses a VAST Ad element. */
public final class AdParser {
    private AdParser() {
    }

    /** One child parsed: its value goes to the builder, its errors to the list. */
    public static void e(Ad.Builder builder, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(builder.children, errors, result);
    }

    /** An exception met in an Ad element, kept as its parse error. */
    public static void c(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("Ad", exception));
    }

    /** The child named {@code name} read: its text goes to the builder, its errors to the list. */
    public static void a(RegistryXmlParser parser, Ad.Builder builder, List<Exception> errors, String name) {
        e(builder, errors, parser.readText());
    }
}
