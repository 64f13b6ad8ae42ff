/*
 * A consumer of the DI registry that forwards the module and the registry to one of two static
 * VideoModuleInterface methods, chosen by the type code.
 */
package video.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class VideoRegistryConsumer implements Consumer<DiRegistry> {

    public final VideoModuleInterface module;

    public final int type;

    public VideoRegistryConsumer(VideoModuleInterface module, int type) {
        this.module = module;
        this.type = type;
    }

    @Override
    public final void accept(DiRegistry value) {
        switch (type) {
            case 0:
                VideoModuleInterface.h(module, value);
                return;
            // Every code other than 0 calls V, not only 1.
            default:
                VideoModuleInterface.V(module, value);
                return;
        }
    }
}
