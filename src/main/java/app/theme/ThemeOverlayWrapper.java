/*
 * Wraps a context with the theme overlay named by the materialThemeOverlay attribute. It then
 * reapplies any theme attribute the view set, so that theme still takes precedence over the
 * overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import remove.backgroundchanger.photoeditor.R;

public final class ThemeOverlayWrapper {
    /**
     * Index order matters: wrapWithOverlay reads position 0 as android:theme and position 1 as the
     * app theme attribute.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {remove.backgroundchanger.photoeditor.R.attr.materialThemeOverlay};

    @NonNull
    public static Context wrapWithOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int attributeSetStyle, @StyleRes int defStyleRes) {
        int themeResId;
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, attributeSetStyle, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        int alreadyApplied = 0;
        // The overlay counts as already applied only when the context is an appcompat
        // ContextThemeWrapper using this exact overlay, which prevents wrapping the same overlay
        // twice.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId) {
            alreadyApplied = 1;
        }
        if (overlayResId == 0 || alreadyApplied != 0) {
            return context;
        }
        ContextThemeWrapper newContext = new ContextThemeWrapper(context, overlayResId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeResId = themeArray.getResourceId(0, 0);
        int appThemeResId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme is preferred, and the app theme attribute is used only when android:theme
        // is 0. Applying it with force set to true lets its values override the overlay's.
        if (androidThemeResId != 0) {
            themeResId = androidThemeResId;
        } else {
            themeResId = appThemeResId;
        }
        if (themeResId != 0) {
            newContext.getTheme().applyStyle(themeResId, true);
        }
        return newContext;
    }
}
