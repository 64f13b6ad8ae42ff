// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;

import java.util.List;

/** Parses a VAST Extension element. */
public final class ExtensionParser {
    private ExtensionParser() {
    }

    /** One child parsed: its value goes to the builder, its errors to the list. */
    public static void c(Extension.Builder builder, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(builder.children, errors, result);
    }
}
