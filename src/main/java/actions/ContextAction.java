/*
 * Adapts a no-argument action to a one-argument Kotlin function. The argument is accepted but
 * never passed to the action. An Exception from the action is logged, and Unit is returned either
 * way.
 */
package actions;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs the action with a context at hand; a failure is logged and goes no further. */
public final class ContextAction implements Function1<Object, Unit> {
    public final Function0<?> action;

    public ContextAction(Function0<?> action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Object context) {
        try {
            action.invoke();
        } catch (Exception e) {
            Log.e("ContextAction", "action failed", e);
        }
        return Unit.INSTANCE;
    }
}
