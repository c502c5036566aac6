/*
 * Adapts a SingleSourceFunction to an RxJava Function. It rejects a null argument with
 * NullPointerException and casts the result to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceMapper3 implements Function {
    public final SingleSourceFunction mapper;

    public SingleSourceMapper3(SingleSourceFunction function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        obj.getClass();
        return (SingleSource) this.mapper.invoke(obj);
    }
}
