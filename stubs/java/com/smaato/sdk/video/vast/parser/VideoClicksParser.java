// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a VAST VideoClicks element. */
public final class VideoClicksParser {
    private VideoClicksParser() {
    }

    /** One child parsed, as {@link ArrayXmlClassParser#a} takes it. */
    public static void a(List<Object> values, List<Exception> errors, ParseResult<?> result) {
        ArrayXmlClassParser.a(values, errors, result);
    }
}
