// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.image.framework;

import com.smaato.sdk.core.di.DiRegistry;

/** The image ad module of the SDK. */
public final class ImageModuleInterface {
    /** Registers the module in the object graph. */
    public static void k(ImageModuleInterface module, DiRegistry registry) {
        registry.registerFactory(ImageModuleInterface.class, constructor -> module);
    }
}
