/*
 * Registers a global-layout listener on the activity's decor view that recomputes the keyboard
 * height after every layout pass, and calls back only when the value differs from the last one
 * reported.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard's height, from the window's visible frame after each layout. */
public final class KeyboardListenerUtil {
    private KeyboardListenerUtil() {
    }

    public interface KeyboardHeightCallback {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * The height is the display's usable height less the bottom of the visible frame: the
     * keyboard's height while it shows, zero or less (the bars the frame runs under) while it
     * doesn't. It is reported each time it changes.
     */
    public static void addKeyboardListener(Activity activity, KeyboardHeightCallback callback) {
        View root = activity.getWindow().getDecorView();
        // A single-element array lets the lambda update the last height; MIN_VALUE makes the first
        // computed height always differ, so it is always reported.
        int[] last = {Integer.MIN_VALUE};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            Point size = new Point();
            // The display size is read on every pass, so a rotation also changes the base the
            // height is measured from.
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            int height = size.y - frame.bottom;
            if (height != last[0]) {
                last[0] = height;
                callback.onKeyboardHeightChanged(height);
            }
        });
    }
}
