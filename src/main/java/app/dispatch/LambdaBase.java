/*
 * Folded over a child's context while leftover holds the added context. Each copyable element is
 * paired by key with its counterpart in leftover and merged with it, or copied when none exists,
 * and every matched key is taken out of leftover.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Fold step of a child context: a copyable element is merged with the one of the same key in the
 * added context (held in leftover, from which it is then removed) or copied for the child.
 */
public final class LambdaBase implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    /**
     * Kept in a Ref.ObjectRef so the caller sees the shrunken context after the fold ends.
     */
    public final Ref.ObjectRef<CoroutineContext> leftover;

    public LambdaBase(Ref.ObjectRef<CoroutineContext> leftover) {
        this.leftover = leftover;
    }

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        if (!(element instanceof CopyableThreadContextElement)) {
            return result.plus(element);
        }
        // Example: with leftover {K: A2, L: B} and element A keyed K, the result gains
        // A.mergeForChild(A2) and leftover becomes {L: B}.
        CoroutineContext.Element newElement = leftover.element.get(element.getKey());
        CopyableThreadContextElement<?> copyable = (CopyableThreadContextElement<?>) element;
        if (newElement == null) {
            return result.plus(copyable.copyForChild());
        }
        // Removing the key means each added element is merged at most once.
        leftover.element = leftover.element.minusKey(element.getKey());
        return result.plus(copyable.mergeForChild(newElement));
    }
}
