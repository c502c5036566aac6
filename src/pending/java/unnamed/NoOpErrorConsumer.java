package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        // Every error is dropped; nothing is logged or rethrown.
        Throwable error = (Throwable) obj;
        zme unit = zme.a;
    }
}
