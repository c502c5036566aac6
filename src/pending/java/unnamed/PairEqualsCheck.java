/*
 * Two-argument predicate that returns true only when the first argument equals the stored left
 * value and the second equals the stored right value. Comparison uses null-safe equality, and the
 * result is returned boxed.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PairEqualsCheck implements Function2 {
    public final CallableDescriptor left;
    public final CallableDescriptor right;

    public PairEqualsCheck(CallableDescriptor e1, CallableDescriptor e2) {
        super();
        this.left = e1;
        this.right = e2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object first = p1;
        Object second = p2;

        return Intrinsics.areEqual(first, this.left)
            && Intrinsics.areEqual(second, this.right);
    }
}
