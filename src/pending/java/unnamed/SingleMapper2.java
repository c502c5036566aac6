/*
 * Adapts a SingleSourceMapper to RxJava's Function, passing the value through and casting the
 * mapper's result to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper2 implements Function {
    public final SingleSourceMapper mapper;

    public SingleMapper2(SingleSourceMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        SingleSourceMapper mapper = this.mapper;
        // Throws NullPointerException on a null value before the mapper sees it.
        value.getClass();
        return (SingleSource) mapper.invoke(value);
    }
}
