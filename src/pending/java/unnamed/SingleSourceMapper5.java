/*
 * RxJava mapping function that forwards each element to the wrapped function and casts the result
 * to a SingleSource. A null element fails with NullPointerException first.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceMapper5 implements Function {
    public final SourceFunction function;

    public SingleSourceMapper5(SourceFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        object.getClass();
        return (SingleSource) this.function.invoke(object);
    }
}
