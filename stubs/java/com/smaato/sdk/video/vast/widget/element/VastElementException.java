// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.widget.element;

/** A failure of a VAST element view, such as a companion or an icon. */
public final class VastElementException extends Exception {
}
