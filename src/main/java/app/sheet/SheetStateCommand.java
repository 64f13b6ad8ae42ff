package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Accessibility action that passes the state fixed at construction to the behavior's setState. It always
 * reports the action as handled.
 */
public final class SheetStateCommand implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public SheetStateCommand(BottomSheetBehavior behavior, int i) {
        this.behavior = behavior;
        this.targetState = i;
    }

    @Override
    public final boolean perform(@NonNull View view, @Nullable CommandArguments commandArguments) {
        this.behavior.setState(this.targetState);
        return true;
    }
}
