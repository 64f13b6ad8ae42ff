/*
 * A dependency-injection ClassFactory that turns a type code, fixed at construction, into one of
 * two static VideoModuleInterface factory calls; FIRST and SECOND hold the two codes.
 */
package video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class VideoClassFactory implements ClassFactory {

    public static final VideoClassFactory FIRST = new VideoClassFactory(0);

    public static final VideoClassFactory SECOND = new VideoClassFactory(1);

    public final int type;

    public VideoClassFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (type) {
            case 0:
                return VideoModuleInterface.a0(constructor);
            // Any type other than 0 lands here, not only 1.
            default:
                return VideoModuleInterface.M(constructor);
        }
    }
}
