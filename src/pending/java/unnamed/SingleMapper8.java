/*
 * Rx mapping function that delegates to the provider and casts its result to a SingleSource,
 * failing with ClassCastException on any other type.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper8 implements Function {
    public final SingleProvider mapper;

    public SingleMapper8(SingleProvider mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object arg) {
        return (SingleSource) this.mapper.invoke(arg);
    }
}
