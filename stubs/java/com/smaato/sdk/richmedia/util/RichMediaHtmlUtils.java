// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.util;

/** Builds the HTML page of a rich media ad. */
public final class RichMediaHtmlUtils {
    private RichMediaHtmlUtils() {
    }

    /** Adds one line to the page. */
    public static void a(StringBuilder page, String line) {
        page.append(line).append('\n');
    }
}
