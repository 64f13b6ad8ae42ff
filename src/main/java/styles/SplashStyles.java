/*
 * Builds the blur dialog's list of styles, one for each icon. Each style pairs the icon with a
 * sticker given the paths of the mask and frame images that carry the same number.
 */
package styles;

import android.content.Context;

import com.fenrofen.photosdk.R;

import java.util.ArrayList;
import java.util.List;

import app.splash.SplashItem;
import sticker.core.BitmapSticker;

/** The shapes of the blur dialog: the splash dialog's icon shapes, masks 2 to 13 with their frames. */
public final class SplashStyles {
    private static final int[] ICONS = {
            R.drawable.splash_style_select_2, R.drawable.splash_style_select_3, R.drawable.splash_style_select_4,
            R.drawable.splash_style_select_5, R.drawable.splash_style_select_6, R.drawable.splash_style_select_7,
            R.drawable.splash_style_select_8, R.drawable.splash_style_select_9, R.drawable.splash_style_select_10,
            R.drawable.splash_style_select_11, R.drawable.splash_style_select_12, R.drawable.splash_style_select_13};

    private SplashStyles() {
    }

    public static List<SplashItem> getBlurStyles(Context context) {
        List<SplashItem> styles = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            // Index i names files numbered i + 2, so the first entry uses mask2.webp, frame2.webp
            // and splash_style_select_2. There is one entry per icon, twelve in all.
            styles.add(new SplashItem(new BitmapSticker(context, "splash/icons/mask" + (i + 2) + ".webp",
                    "splash/icons/frame" + (i + 2) + ".webp"), ICONS[i]));
        }
        return styles;
    }
}
