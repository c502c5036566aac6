package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Routes each value to the handler (kind 0 was the photo story callback, the others the callers' own
 * handlers: the card click's result, the voice chat finish's error printer).
 */
public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 handler;

    public ConsumerAdapter(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.handler;
        switch (i) {
            case 0:
                function1.invoke(obj);
                break;
            default:
                function1.invoke(obj);
                break;
        }
    }
}
