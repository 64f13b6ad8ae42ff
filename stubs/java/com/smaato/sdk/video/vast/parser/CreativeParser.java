// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

/** Parses a VAST Creative element. */
public final class CreativeParser {
    private CreativeParser() {
    }

    /** One child parsed: its value goes to the builder, its errors to the list. */
    public static void e(Creative.Builder builder, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(builder.children, errors, result);
    }
}
