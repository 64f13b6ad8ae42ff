// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.dataprovider;

/** Where the device is, as MRAID reports it to the ad. */
public final class MraidLocationProperties {
}
