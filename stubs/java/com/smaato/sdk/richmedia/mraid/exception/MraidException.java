// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.exception;

/** A failure of an MRAID command. */
public final class MraidException extends Exception {
}
