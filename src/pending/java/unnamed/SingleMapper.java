/*
 * RxJava Function adapter: rejects a null input with NullPointerException, then runs the wrapped
 * MultiCaseFunction and casts its result to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper implements Function {

    public final MultiCaseFunction mapper;

    public SingleMapper(final MultiCaseFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(final Object o) {
        o.getClass();
        return (SingleSource) this.mapper.invoke(o);
    }
}
