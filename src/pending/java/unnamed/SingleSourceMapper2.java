/*
 * Wraps a factory as an RxJava Function that returns the factory's result for each value, cast to
 * SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceMapper2 implements Function {
    public final SingleSourceFactory source;

    public SingleSourceMapper2(SingleSourceFactory source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        // A null input throws NullPointerException here.
        obj.getClass();
        return (SingleSource) source.invoke(obj);
    }
}
