/*
 * Sizes a VideoView from the video's pixel size and a display mode. onMeasure starts from the
 * default size that each measure spec allows. ORIGINAL then shrinks one side to keep the aspect
 * ratio, ZOOM grows the height of a video narrower than the view, and FULL_SCREEN keeps the
 * default size. While either video dimension is zero, every mode keeps the default size.
 */
package remove.backgroundchanger.photoeditor.ui.common;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public final class ScalableVideoView extends VideoView {
    public int videoWidth;
    public int videoHeight;
    public DisplayMode displayMode = DisplayMode.ORIGINAL;

    public enum DisplayMode {
        ORIGINAL,
        FULL_SCREEN,
        ZOOM
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED spec each side takes the video's own size.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        DisplayMode mode = displayMode;

        if (mode == DisplayMode.ORIGINAL) {
            // Shrink one side so the video keeps its aspect ratio
            if (videoWidth > 0 && videoHeight > 0) {
                // Comparing cross products avoids division. For a 1920x1080 video in a 1000x1000
                // view, 1920000 > 1080000, so the height becomes 1080*1000/1920 = 562.
                if (videoWidth * height > width * videoHeight) {
                    height = videoHeight * width / videoWidth;
                } else if (videoWidth * height < width * videoHeight) {
                    width = videoWidth * height / videoHeight;
                }
            }
        } else if (mode == DisplayMode.ZOOM) {
            // Scale a narrower video up to the full width
            if (videoWidth > 0 && videoHeight > 0 && videoWidth < width) {
                // A 640x480 video in a view 1080 wide gets height 480*1080/640 = 810, even if the
                // height spec allowed less.
                height = videoHeight * width / videoWidth;
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Only stores the mode, so it takes effect at the next measure pass.
     */
    public final void setDisplayMode(DisplayMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        displayMode = mode;
    }
}
