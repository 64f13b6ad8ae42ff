/*
 * A dependency-injection ClassFactory that maps a fixed type code to one of five static
 * VideoModuleInterface factory calls. The shared instances FIRST through FIFTH carry codes 0 to 4,
 * so callers reuse them instead of constructing new factories.
 */
package video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class VideoModuleFactory implements ClassFactory {

    public static final VideoModuleFactory FIRST = new VideoModuleFactory(0);

    public static final VideoModuleFactory SECOND = new VideoModuleFactory(1);

    public static final VideoModuleFactory THIRD = new VideoModuleFactory(2);

    public static final VideoModuleFactory FOURTH = new VideoModuleFactory(3);

    public static final VideoModuleFactory FIFTH = new VideoModuleFactory(4);

    public final int type;

    public VideoModuleFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (type) {
            case 0:
                return VideoModuleInterface.l(constructor);
            case 1:
                return VideoModuleInterface.N(constructor);
            case 2:
                return VideoModuleInterface.Q(constructor);
            case 3:
                return VideoModuleInterface.c(constructor);
            // Code 4 and any other unlisted code both call f, since default catches everything
            // past 3.
            default:
                return VideoModuleInterface.f(constructor);
        }
    }
}
