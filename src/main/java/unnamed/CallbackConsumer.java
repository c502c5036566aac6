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

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.handler;
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.handler;
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.handler;
                function13.invoke(obj);
                return;
        }
    }
}
