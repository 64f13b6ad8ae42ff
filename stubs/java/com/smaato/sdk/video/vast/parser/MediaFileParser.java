// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import android.util.Log;

/** Parses a VAST MediaFile element. */
public final class MediaFileParser {
    private MediaFileParser() {
    }

    /** A dimension of the media file, read from its text. */
    public static Object a(String text) {
        return Float.valueOf(text.trim());
    }

    /** A parse error that nothing collects: it is logged. */
    public static void d(ParseError error) {
        Log.w("VAST", error.toString());
    }
}
