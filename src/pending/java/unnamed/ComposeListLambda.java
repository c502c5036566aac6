package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeListLambda implements Function3 {
    public final List items;
    public final p78 listener;

    //ctor
    public ComposeListLambda(List _items, p78 _listener, int fakeint) {
        super();
        this.items = _items;
        this.listener = _listener;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        // The changed value given to invoke is ignored; ac2.g(49) is always passed instead.
        ItemListKt.ItemList(this.items, this.listener, ((androidx.compose.runtime.Composer)p1), ac2.g(49));
        return Unit.INSTANCE;
    }
}
