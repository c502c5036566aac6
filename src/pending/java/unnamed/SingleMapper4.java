/*
 * Adapts a Kotlin function into an RxJava Function that yields a SingleSource, the shape flatMap
 * needs.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper4 implements Function {
    public final SingleSourceFunction function;

    public SingleMapper4(SingleSourceFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // A null input throws NullPointerException here, before the function runs.
        obj.getClass();
        return (SingleSource) this.function.invoke(obj);
    }
}
