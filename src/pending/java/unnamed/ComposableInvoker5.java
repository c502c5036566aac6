/*
 * Restart lambda for a composable: when invoked with a composer, it calls ComposeContent.render
 * again with the stored key and value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final int key;
    public final long value;
    public final int flags;

    public ComposableInvoker5(int key, long value, int flags) {
        this.key = key;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).intValue();
        int i = this.key;
        long j = this.value;
        // The stored flags get bit 1 set before updateChangedFlags, so flags of 4 become 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeContent.render(i, j, composer2, changed);
        return Unit.INSTANCE;
    }
}
