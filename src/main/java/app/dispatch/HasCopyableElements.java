/*
 * A step for CoroutineContext.fold that starts from false and turns true once any element is a
 * CopyableThreadContextElement. The single INSTANCE holds no state and can be shared.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** Fold step: whether the context holds an element that is copied for each child coroutine. */
public final class HasCopyableElements implements Function2<Boolean, CoroutineContext.Element, Boolean> {
    public static final HasCopyableElements INSTANCE = new HasCopyableElements();

    @Override
    public Boolean invoke(Boolean result, CoroutineContext.Element element) {
        // || short-circuits, so once the result is true the instanceof test is skipped: folding
        // Job, then a copyable element, then a dispatcher gives false, true, true.
        return result || element instanceof CopyableThreadContextElement;
    }
}
