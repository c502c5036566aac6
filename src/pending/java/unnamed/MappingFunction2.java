/*
 * Rx Function that applies a MapperFunction to each item and casts the result to Pair2.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class MappingFunction2 implements Function {
    public final MapperFunction mapper;

    public MappingFunction2(MapperFunction mapperFunction) {
        this.mapper = mapperFunction;
    }

    @Override
    public final Object apply(Object obj) {
        MapperFunction mapperFunction = this.mapper;
        // A null item throws NullPointerException here, before the mapper runs.
        obj.getClass();
        return (Pair2) mapperFunction.invoke(obj);
    }
}
