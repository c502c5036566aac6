/*
 * Wraps a DispatchingFunction as an RxJava mapping function and casts its result to
 * ObservableSource; a null input ends in a NullPointerException because null is thrown.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ObservableMapper implements Function {
    public final DispatchingFunction mapper;

    public ObservableMapper(DispatchingFunction function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object input) {
        NullPointerException exception = null;
        Object first = input;
        if (first != null) {
            return (ObservableSource) this.mapper.invoke(first);
        } else {
            throw exception;
        }
    }
}
