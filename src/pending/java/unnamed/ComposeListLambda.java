/*
 * Composes ItemList from the held list and Modifier as a two-argument lambda that gets the
 * Composer first.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeListLambda implements Function2 {
    /**
     * Handed to ItemList on each invoke, together with listener.
     */
    public final List items;
    public final androidx.compose.ui.Modifier listener;

    //ctor
    public ComposeListLambda(List _items, androidx.compose.ui.Modifier _listener, int fakeint) {
        super();
        this.items = _items;
        this.listener = _listener;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        // The changed value given to invoke is ignored; updateChangedFlags(49) is always passed instead.
        ItemListKt.ItemList(this.items, this.listener, ((androidx.compose.runtime.Composer)p1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        // Always returns Unit, so callers get no result back.
        return Unit.INSTANCE;
    }
}
