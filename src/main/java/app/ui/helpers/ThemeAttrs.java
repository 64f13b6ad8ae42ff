/*
 * Static helpers that read one theme attribute at a time through obtainStyledAttributes. Each
 * helper recycles its TypedArray in a finally block, even when it returns early. The color helpers
 * build on resolveColor: createColorStateList falls back to the theme's primary text color, and
 * resolveColorStateList uses createColorStateList for plain color values.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.GravityEnum;

/**
 * Helper class for resolving attribute values.
 */
public final class ThemeAttrs {
    /**
     * Scales the color's existing alpha instead of replacing it. For example, an opaque color
     * (alpha 255) at 0.4 gives round(102.0) = 102, and RGB stays unchanged.
     */
    @ColorInt
    public static int withAlpha(
            @ColorInt int color,
            float alpha
    ) {
        return Color.argb(
                Math.round(Color.alpha(color) * alpha),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
    }

    public static ColorStateList createColorStateList(
            Context context,
            int baseColor
    ) {
        // Uses 0 when the theme does not define textColorPrimary.
        int color = resolveColor(context, android.R.attr.textColorPrimary, 0);
        // Color.TRANSPARENT is 0, so a base color of 0 falls back to the primary text color.
        int defaultColor = baseColor != Color.TRANSPARENT ? baseColor : color;
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        // The disabled state set goes first because a ColorStateList returns the color of the
        // first matching set. The empty set matches every state, so it has to come last.
        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = withAlpha(defaultColor, 0.4F);
        states[1] = new int[]{};
        colors[1] = defaultColor;
        return new ColorStateList(states, colors);
    }

    @ColorInt
    public static int getHintColor(Context context) {
        // Black under dark text, otherwise white, at 30% alpha: 255 * 0.3 rounds to 77.
        return withAlpha(isColorDark(resolveColor(context, android.R.attr.textColorPrimary, 0)) ? Color.BLACK : Color.WHITE, 0.3F);
    }

    /**
     * Computes a weighted luminance of the RGB channels and ignores alpha. Pure red gives 76.245,
     * and 1 - 0.299 = 0.701 >= 0.5, so it counts as dark. Gray 128 gives 1 - 0.502 = 0.498, so it
     * counts as light.
     */
    public static boolean isColorDark(@ColorInt int color) {
        double luminance = Color.red(color) * 0.299D + Color.green(color) * 0.587D + Color.blue(color) * 0.114D;
        return 1.0D - luminance / 255.0D >= 0.5D;
    }

    @Nullable
    public static ColorStateList resolveColorStateList(
            Context context,
            @AttrRes int attr,
            @Nullable ColorStateList defaultValue
    ) {
        // A single attribute is requested, so index 0 refers to it throughout.
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            TypedValue value = ta.peekValue(0);
            // A null value means the theme does not define the attribute.
            if (value == null) {
                return defaultValue;
            }

            // A value outside the color-int range, such as a resource reference, is loaded as a
            // ColorStateList resource. If that load yields null, the default is used.
            if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                final ColorStateList stateList = ta.getColorStateList(0);
                return stateList != null ? stateList : defaultValue;
            }

            // A plain color int becomes an enabled/disabled pair, and a value of 0 there switches
            // to the text color.
            return createColorStateList(context, value.data);
        } finally {
            ta.recycle();
        }
    }

    public static boolean resolveBoolean(
            Context context,
            @AttrRes int attr,
            boolean defaultValue
    ) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getBoolean(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }

    @ColorInt
    public static int resolveColor(
            Context context,
            @AttrRes int attr,
            @ColorInt int defaultValue
    ) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getColor(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }

    public static Drawable resolveDrawable(
            Context context,
            @AttrRes int attr
    ) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // Returns null when the attribute is not defined, since there is no default.
            return ta.getDrawable(0);
        } finally {
            ta.recycle();
        }
    }

    public static GravityEnum resolveGravityEnum(
            Context context,
            @AttrRes int attr,
            GravityEnum defaultValue
    ) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            int defaultIndex;
            // Converts the default to the integer code used below (START 0, CENTER 1, END 2), so
            // getInt can return it when the attribute is unset. The default must be non-null,
            // because switching on a null enum throws NullPointerException.
            switch (defaultValue) {
                case CENTER:
                    defaultIndex = 1;
                    break;
                case END:
                    defaultIndex = 2;
                    break;
                default:
                    defaultIndex = 0;
                    break;
            }

            // Any code other than 1 or 2 maps to START.
            switch (ta.getInt(0, defaultIndex)) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                default:
                    return GravityEnum.START;
            }
        } finally {
            ta.recycle();
        }
    }
}
