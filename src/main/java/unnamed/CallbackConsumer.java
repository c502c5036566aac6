package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that passes each item to the handler. Every kind calls it the same way, with the
 * Kotlin function it was given.
 */
public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Function1 handler;

    public CallbackConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.handler.invoke(obj);
                return;
            case 1:
                this.handler.invoke(obj);
                return;
            default:
                this.handler.invoke(obj);
                return;
        }
    }
}
