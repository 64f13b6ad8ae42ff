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
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {remove.backgroundchanger.photoeditor.R.attr.materialThemeOverlay};

    @NonNull
    public static Context wrapWithOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int attributeSetStyle, @StyleRes int resId) {
        int resId2;
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, attributeSetStyle, resId);
        int resId3 = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        int alreadyApplied = 0;
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resId3) {
            alreadyApplied = 1;
        }
        if (resId3 == 0 || alreadyApplied != 0) {
            return context;
        }
        ContextThemeWrapper newContext = new ContextThemeWrapper(context, resId3);
        // A theme given in the attribute set is applied on top of the overlay. android:theme wins
        // over the app theme attribute.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resId4 = themeArray.getResourceId(0, 0);
        int resId5 = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        if (resId4 != 0) {
            resId2 = resId4;
        } else {
            resId2 = resId5;
        }
        if (resId2 != 0) {
            newContext.getTheme().applyStyle(resId2, true);
        }
        return newContext;
    }
}
