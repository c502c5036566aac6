/*
 * Adapts a LoadResultMapper to an RxJava Function: each item goes to mapper.invoke and the result
 * is cast to PagingSource.LoadResult.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class InvokeFunction implements Function {
    public final LoadResultMapper mapper;

    public InvokeFunction(LoadResultMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        obj.getClass();
        return (PagingSource.LoadResult) this.mapper.invoke(obj);
    }
}
