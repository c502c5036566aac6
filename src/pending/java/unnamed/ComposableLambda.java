/*
 * Adapts a lazy-list item to a two-argument Compose lambda. invoke ignores the incoming changed
 * flags and calls the delegate's item with the stored key and content, the composer, and a fresh
 * flags value from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final LazyItemProvider delegate;
    public final int groupKey;
    public final Object content;

    /**
     * The trailing int is accepted but never stored.
     */
    public ComposableLambda(LazyItemProvider delegate, int groupKey, Object content, int i) {
        this.delegate = delegate;
        this.groupKey = groupKey;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int i2 = Compose.updateChangedFlags(1);
        this.delegate.item(this.groupKey, this.content, composer2, i2);
        return Unit.INSTANCE;
    }
}
