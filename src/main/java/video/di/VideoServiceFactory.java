/*
 * A dependency-injection ClassFactory that maps a fixed type code to one of five static
 * VideoModuleInterface factory calls. The shared instances FIRST through FIFTH carry codes 0 to 4,
 * and get passes the DI constructor straight through.
 */
package video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class VideoServiceFactory implements ClassFactory {

    public static final VideoServiceFactory FIRST = new VideoServiceFactory(0);

    public static final VideoServiceFactory SECOND = new VideoServiceFactory(1);

    public static final VideoServiceFactory THIRD = new VideoServiceFactory(2);

    public static final VideoServiceFactory FOURTH = new VideoServiceFactory(3);

    public static final VideoServiceFactory FIFTH = new VideoServiceFactory(4);

    public final int type;

    public VideoServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (type) {
            case 0:
                return VideoModuleInterface.d(constructor);
            case 1:
                return VideoModuleInterface.J(constructor);
            case 2:
                return VideoModuleInterface.o(constructor);
            case 3:
                return VideoModuleInterface.k(constructor);
            // Code 4 and any other unlisted code both call L, since default catches everything
            // past 3.
            default:
                return VideoModuleInterface.L(constructor);
        }
    }
}
