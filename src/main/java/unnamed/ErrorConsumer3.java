/*
 * RxJava error consumer that casts the error to Throwable and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer3 implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
