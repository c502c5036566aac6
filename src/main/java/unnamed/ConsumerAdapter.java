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

    public ConsumerAdapter(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Function1 handler = this.handler;
        switch (this.kind) {
            case 0:
                handler.invoke(obj);
                break;
            default:
                handler.invoke(obj);
                break;
        }
    }
}
