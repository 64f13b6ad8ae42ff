// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST CompanionAds element. */
public final class CompanionAdsParser {
    private CompanionAdsParser() {
    }

    /** The child named {@code name} read: its text goes to the first list, its errors to the second. */
    public static void a(RegistryXmlParser parser, List<Object> values, List<Exception> errors, String name) {
        ArrayXmlClassParser.a(values, errors, parser.readText());
    }

    /** One child parsed, as {@link ArrayXmlClassParser#a} takes it. */
    public static void b(List<Object> values, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(values, errors, result);
    }

    /** An exception met in a CompanionAds element, kept as its parse error. */
    public static void d(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("CompanionAds", exception));
    }
}
