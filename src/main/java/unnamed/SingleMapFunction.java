/*
 * RxJava Function that rejects a null input at getClass(), passes the input to the wrapped
 * ActionDispatcher4 and casts the result to a SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapFunction implements Function {
    public final ActionDispatcher4 mapper;


    public SingleMapFunction(ActionDispatcher4 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object p1) {
        p1.getClass();


        return (SingleSource)mapper.invoke(p1);
    }
}
