/*
 * A consumer of the DI registry that passes the module and the registry to one of four static
 * VideoModuleInterface methods, selected by the type code given at construction.
 */
package video.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class VideoModuleConsumer implements Consumer<DiRegistry> {

    public final VideoModuleInterface module;

    public final int type;

    public VideoModuleConsumer(VideoModuleInterface module, int type) {
        this.module = module;
        this.type = type;
    }

    @Override
    public final void accept(DiRegistry value) {
        switch (type) {
            case 0:
                VideoModuleInterface.a(module, value);
                return;
            case 1:
                VideoModuleInterface.F(module, value);
                return;
            case 2:
                VideoModuleInterface.z(module, value);
                return;
            // Every type other than 0, 1 and 2 calls O, so any out-of-range code also ends up
            // here.
            default:
                VideoModuleInterface.O(module, value);
                return;
        }
    }
}
