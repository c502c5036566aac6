/*
 * Adapts a two-argument call into one ComposeChildrenHelper.update call, passing the stored list
 * and collection, the Composer and key 1. The second argument is read as a Number, and its value
 * is unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeChildrenUpdater implements Function2 {
    public final List items;
    public final Collection children;

    /**
     * flags is accepted but not stored.
     */
    public ComposeChildrenUpdater(List list, Collection collection, int flags) {
        this.items = list;
        this.children = collection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeChildrenHelper.update(this.items, this.children, composer, Compose.keyOf(1));
        return Unit.INSTANCE;
    }
}
