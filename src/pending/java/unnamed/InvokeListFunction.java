/*
 * Adapts a MapperFunction to an RxJava Function. apply throws on null through getClass(), invokes
 * the mapper, and casts its result to List.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.List;

public final class InvokeListFunction implements Function {
    public final MapperFunction mapper;

    public InvokeListFunction(MapperFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        o.getClass();
        return (List) mapper.invoke(o);
    }
}
