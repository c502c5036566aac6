/*
 * Adapts the location search function to an RxJava Function and casts its result to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceFunctionB implements Function {
    public final LocationSearchFunction invoker;

    public SingleSourceFunctionB(LocationSearchFunction locationSearchFunction) {
        invoker = locationSearchFunction;
    }

    @Override
    public final Object apply(Object result) {
        // A null input throws NullPointerException before the search function runs.
        result.getClass();
        return (SingleSource) this.invoker.invoke(result);
    }
}
