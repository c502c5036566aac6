/*
 * Completes the callback first, then conditionally decrements the registry's shared atomic counter
 * in a compare-and-set loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterDecrementAction implements Function0 {
    public final CallbackRegistry.Callback2 callback;
    public final CallbackRegistry owner;
    public final IntBox box;

    public CounterDecrementAction(CallbackRegistry.Callback2 callback2, CallbackRegistry callbackRegistry, IntBox intBox) {
        this.callback = callback2;
        this.owner = callbackRegistry;
        this.box = intBox;
    }

    @Override
    public final Object invoke() {
        this.callback.onComplete();
        CallbackRegistry callbackRegistry = this.owner;
        AtomicInteger atomicInteger = callbackRegistry.counter;
        // box.value is the 4-bit tag the counter must carry for the decrement to apply.
        int expected = this.box.value;
        int next = 0;
        int current;
        // A failed compareAndSet means another thread changed the counter, so the read and test
        // repeat; a mismatched tag writes the same value back. Example: expected 2, counter
        // (2<<27)|5 becomes (2<<27)|4.
        do {
            current = atomicInteger.get();
            // decrement only while bits 27..30 still hold the expected value
            if (((current >>> 27) & 0xf) == expected) {
                next = current - 1;
            } else {
                next = current;
            }
        } while (!atomicInteger.compareAndSet(current, next));
        return Unit.INSTANCE;
    }
}
