/*
 * Folds context elements one at a time into a running context. Elements that are not
 * CopyableContextElement are added as they are. Copyable ones are matched by key against the
 * context held in the shared accumulator, which this fold also shrinks.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class CoroutineContextMerger implements Function2 {
    public final Ref.ObjectRef accumulator;
    public final boolean isNullable;

    public CoroutineContextMerger(Ref.ObjectRef inject, boolean copy) {
        this.accumulator = inject;
        this.isNullable = copy;
    }

    @Override
    public final Object invoke(Object n1, Object n2) {
        ExecutionContext context_element = (ExecutionContext) n1;
        ExecutionContext.Element b = (ExecutionContext.Element) n2;

        if (!(b instanceof CopyableContextElement)) {
            return context_element.plus(b);
        }

        ExecutionContext.Element overriding = ((ExecutionContext) this.accumulator.element).get(b.getKey());
        if (overriding == null) {
            // With no match, a copy is added when isNullable is true; otherwise the element itself
            // is added.
            return context_element.plus(this.isNullable ? ((CopyableContextElement) b).copy() : (CopyableContextElement) b);
        }

        // The matched key is removed, so the accumulator ends up holding only entries that no
        // element merged with.
        this.accumulator.element = ((ExecutionContext) this.accumulator.element).minusKey(b.getKey());

        return context_element.plus(((CopyableContextElement) b).mergeForChild(overriding));
    }
}
