/*
 * RxJava mapper that passes each item to the stored transform and returns the result as a
 * SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleFlatMapper implements Function {
    public final SingleTransform transform;

    public SingleFlatMapper(SingleTransform singleTransform) {
        this.transform = singleTransform;
    }

    @Override
    public final Object apply(Object t) {
        // getClass throws NullPointerException on a null item before the transform runs.
        t.getClass();
        return (SingleSource) this.transform.invoke(t);
    }
}
