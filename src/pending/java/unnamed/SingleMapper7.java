/*
 * Adapts MultiModeMapper to an RxJava Function, invoking it on each value and casting the result
 * to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper7 implements Function {
    public final MultiModeMapper mapper;

    public SingleMapper7(MultiModeMapper multiModeMapper) {
        this.mapper = multiModeMapper;
    }

    @Override
    public final Object apply(Object p0) {
        return (SingleSource) this.mapper.invoke(p0);
    }
}
