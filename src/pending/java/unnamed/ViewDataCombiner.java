/*
 * Adapts a two-argument combine function to RxJava's BiFunction. Each result is cast to
 * CombinedViewData, so a value of the wrong type fails immediately.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

public final class ViewDataCombiner implements BiFunction {

    public final CombineFunction combiner;

    public ViewDataCombiner(CombineFunction combiner) {
        this.combiner = combiner;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return (CombinedViewData) this.combiner.invoke(obj, obj2);
    }
}
