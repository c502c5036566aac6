/*
 * Turns a factory function into an RxJava mapping function. It rejects a null input and casts the
 * factory's result to a SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper5 implements Function {
    public final SingleFactory mapper;

    public SingleMapper5(SingleFactory dfdVar) {
        this.mapper = dfdVar;
    }

    @Override
    public final Object apply(Object obj) {
        obj.getClass();
        return (SingleSource) this.mapper.invoke(obj);
    }
}
