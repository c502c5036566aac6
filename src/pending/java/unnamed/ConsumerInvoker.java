/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface, so it can be passed
 * wherever a Consumer is expected.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Both selectors forward the value to the handler, which must be a ValueHandler.
 */
public final class ConsumerInvoker implements Consumer {
    public final Function1 handler;
    public final int selector;

    public ConsumerInvoker(int selector, Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p1) {
        // A handler of any other type throws ClassCastException here, on the first value rather
        // than at construction.
        switch (this.selector) {
            case 0:
                ((ValueHandler) this.handler).invoke(p1);
                break;
            default:
                ((ValueHandler) this.handler).invoke(p1);
                break;
        }

    }
}
