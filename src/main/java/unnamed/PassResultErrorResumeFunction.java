/*
 * Adapts a PassResultExceptionMapper to an RxJava Function, returning the mapper's result as a
 * SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class PassResultErrorResumeFunction implements Function {
    public final PassResultExceptionMapper mapper;

    public PassResultErrorResumeFunction(PassResultExceptionMapper passResultExceptionMapper) {
        this.mapper = passResultExceptionMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // getClass() throws NullPointerException for a null input; a result that is not a
        // SingleSource throws ClassCastException.
        obj.getClass();
        return (SingleSource) this.mapper.invoke(obj);
    }
}
