/*
 * A text view that takes its line height from theme attributes, including ones given as references
 * to other theme attributes. The constructor wraps the context in a theme overlay. If the theme
 * flag allows, it then looks for a line height on the view's own attributes and, when none is
 * found, in the text appearance style they name. setTextAppearance repeats the text-appearance
 * lookup through applyLineHeight whenever a style is applied later. readLineHeight resolves the
 * attributes for all of these paths.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

import remove.backgroundchanger.photoeditor.R;

import app.theme.ThemeOverlayWrapper;

/**
 * Adds support for {@code lineHeight} attribute on {@code TextView}.
 *
 * <p>Applied only when the theme's {@code textAppearanceLineHeightEnabled} attribute is true.
 */
public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(ThemeOverlayWrapper.wrapWithOverlay(
            context, attrs, defStyle, 0),
        attrs, defStyle);

    Context themedContext = getContext();
    // resolveBoolean falls back to true, so a theme without the flag still gets line-height
    // handling.
    if (MaterialAttributes.resolveBoolean(
        themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
      final Resources.Theme theme = themedContext.getTheme();
      TypedArray a = theme.obtainStyledAttributes(
          attrs, com.google.android.material.R.styleable.MaterialTextView, defStyle, 0);

      // -1 means neither attribute gave a size. A line height set on the view itself
      // wins over one from its text appearance.
      boolean hasLineHeight = readLineHeight(themedContext, a,
          com.google.android.material.R.styleable.MaterialTextView_android_lineHeight, com.google.android.material.R.styleable.MaterialTextView_lineHeight) != -1;
      // Recycled before the next lookup, since a TypedArray must not be used after recycle.
      a.recycle();
      if (!hasLineHeight) {
        // No line height on the view itself: take it from its text appearance.
        TypedArray a2 = theme.obtainStyledAttributes(
            attrs, com.google.android.material.R.styleable.MaterialTextView, defStyle, 0);
        // -1 stands for no textAppearance attribute on the view or in its default style.
        int textAppearanceResId = a2.getResourceId(com.google.android.material.R.styleable.MaterialTextView_android_textAppearance, -1);
        a2.recycle();

        if (textAppearanceResId != -1) {
          TypedArray a3 = theme.obtainStyledAttributes(
              textAppearanceResId, com.google.android.material.R.styleable.MaterialTextAppearance);
          final int lineHeightPx = readLineHeight(themedContext, a3,
              com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight, com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
          a3.recycle();
          // A negative result means the text appearance sets no line height, so the view keeps its
          // current spacing.
          if (lineHeightPx >= 0) {
            setLineHeight(lineHeightPx);
          }
        }
      }
    }
  }

  public static int readLineHeight(
      @NonNull Context context,
      @NonNull TypedArray attributes,
      @NonNull @StyleableRes int... requestedAttributeResourceIds) {
    int resolvedLineHeight = -1;
    // Ids are tried in order, and the loop stops at the first non-negative size; with no ids, or
    // none of them set, the result stays -1. For example, if android:lineHeight is absent its
    // lookup gives -1, so the second id is tried, and if that holds 20dp on a density-2 screen the
    // result is 40.
    for (int i = 0; i < requestedAttributeResourceIds.length && resolvedLineHeight < 0; i++) {
      final int attributeResourceId = requestedAttributeResourceIds[i];
      final TypedValue lineHeightTypedValue = new TypedValue();
      if (attributes.getValue(attributeResourceId, lineHeightTypedValue)
          && lineHeightTypedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray attr2 =
            context.getTheme().obtainStyledAttributes(new int[] {lineHeightTypedValue.data});
        resolvedLineHeight = attr2.getDimensionPixelSize(0, -1);
        attr2.recycle();
      } else {
        // -1 is the fallback when the attribute is absent.
        resolvedLineHeight = attributes.getDimensionPixelSize(attributeResourceId, -1);
      }
    }
    return resolvedLineHeight;
  }

  public final void applyLineHeight(@NonNull Resources.Theme theme, int resourceId) {
    // resourceId names a text appearance style, read against the MaterialTextAppearance
    // attributes.
    TypedArray a = theme.obtainStyledAttributes(resourceId, com.google.android.material.R.styleable.MaterialTextAppearance);
    final int lineHeightPx =
        readLineHeight(getContext(), a,
            com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight, com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
    a.recycle();
    if (lineHeightPx >= 0) {
      setLineHeight(lineHeightPx);
    }
  }

  @Override
  public final void setTextAppearance(@NonNull Context context, int resId) {
    // The parent applies the style first, and the line height from the same style is then set on
    // top of it.
    super.setTextAppearance(context, resId);
    // The flag is resolved from the passed context, which may differ from the view's own.
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      applyLineHeight(context.getTheme(), resId);
    }
  }
}
