/*
 * A CoroutineContext.fold step that rebuilds a context element by element. It puts copyForChild()
 * of every CopyableThreadContextElement in place of the element itself and adds all other elements
 * unchanged.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** Fold step of an added context: copyable elements are copied for the child, others kept. */
public final class IgnoreCopiesFold implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final IgnoreCopiesFold INSTANCE = new IgnoreCopiesFold();

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        if (element instanceof CopyableThreadContextElement) {
            // plus replaces any element with the same key already in result, so the child's
            // context ends up with the copy rather than the original.
            return result.plus(((CopyableThreadContextElement<?>) element).copyForChild());
        }
        return result.plus(element);
    }
}
