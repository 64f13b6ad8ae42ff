// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/** Parses a list of VAST elements. */
public final class ArrayXmlClassParser {
    private ArrayXmlClassParser() {
    }

    /** One child parsed: its value goes to the first list, its errors to the second. */
    public static void a(List<Object> values, List<Exception> errors, ParseResult<?> result) {
        if (result.value != null) {
            values.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
