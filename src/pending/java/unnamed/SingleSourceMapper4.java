/*
 * RxJava Function that makes a null item fail, then maps the item through the MessageTypeMapper
 * and casts the result to a SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceMapper4 implements Function {
    public final MessageTypeMapper mapper;

    @Override
    public final Object apply(Object t) {
        Object value = t;
        value.getClass();
        return (SingleSource) mapper.invoke(value);
    }

    public SingleSourceMapper4(MessageTypeMapper mapper) {
        this.mapper = mapper;
    }
}
