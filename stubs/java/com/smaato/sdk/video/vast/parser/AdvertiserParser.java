// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.parser;

import android.util.Log;

import java.util.List;

/** Parses a VAST Advertiser element. */
public final class AdvertiserParser {
    private AdvertiserParser() {
    }

    /** An exception met in an Advertiser element, kept as its parse error. */
    public static void a(List<ParseError> errors, Exception exception) {
        errors.add(new ParseError("Advertiser", exception));
    }

    /** A parse error that nothing collects: it is logged. */
    public static void b(ParseError error) {
        Log.w("VAST", error.toString());
    }
}
