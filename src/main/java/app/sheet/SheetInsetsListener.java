/*
 * Applies window insets to a bottom sheet's view according to flags on its BottomSheetBehavior. It
 * always records the system-bar top inset; depending on the flags, it pads the bottom, left and
 * right sides, sets the side and top margins to the insets, and stores the mandatory gesture
 * bottom inset. The behavior's t method is then called when flag n or gesture insets are on. The
 * insets are returned unchanged, so other listeners still receive them.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m4.r_2;

public final class SheetInsetsListener implements r_2.b_2 {
    public final BottomSheetBehavior behavior;
    public final boolean gestureInsetsEnabled;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean gestureInsetsEnabled) {
        this.behavior = behavior;
        this.gestureInsetsEnabled = gestureInsetsEnabled;
    }

    @Override
    public final WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat, r_2.c_2 relativePadding) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior bottomSheetBehavior = behavior;
        bottomSheetBehavior.v = insets.top;
        boolean isRtl = r_2.c(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior2 = behavior;
        if (bottomSheetBehavior2.n) {
            bottomSheetBehavior2.u = windowInsetsCompat.getSystemWindowInsetBottom();
            // Bottom padding is the relative padding value d plus the bottom system-window inset;
            // for example, 8 + 48 = 56.
            paddingBottom = relativePadding.d + behavior.u;
        }
        BottomSheetBehavior bottomSheetBehavior3 = behavior;
        if (bottomSheetBehavior3.o) {
            // When isRtl is true, values a and c swap sides. For example, with isRtl false, a = 16
            // and a left inset of 24 give a left padding of 40.
            paddingLeft = (isRtl ? relativePadding.c : relativePadding.a) + insets.left;
        }
        if (bottomSheetBehavior3.p) {
            paddingRight = (isRtl ? relativePadding.a : relativePadding.c) + insets.right;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior4 = behavior;
        boolean marginsChanged = false;
        if (bottomSheetBehavior4.r) {
            int leftMargin = marginLayoutParams.leftMargin;
            int left = insets.left;
            if (leftMargin != left) {
                marginLayoutParams.leftMargin = left;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior4.s) {
            int rightMargin = marginLayoutParams.rightMargin;
            int right = insets.right;
            if (rightMargin != right) {
                marginLayoutParams.rightMargin = right;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior4.t) {
            int topMargin = marginLayoutParams.topMargin;
            int top = insets.top;
            if (topMargin != top) {
                marginLayoutParams.topMargin = top;
                marginsChanged = true;
            }
        }
        // Layout params are set again only when a margin actually changed, which avoids a layout
        // request on every insets pass.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is always kept; the top inset is handled only through v and the optional top
        // margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.gestureInsetsEnabled) {
            behavior.l = gestureInsets.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior5 = behavior;
        if (bottomSheetBehavior5.n || this.gestureInsetsEnabled) {
            bottomSheetBehavior5.t();
        }
        return windowInsetsCompat;
    }
}
