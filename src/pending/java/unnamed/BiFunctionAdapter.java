/*
 * Adapts a PairCombiner to RxJava's BiFunction, passing both arguments straight through and
 * casting the result to Pair2.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

public final class BiFunctionAdapter implements BiFunction {
    public final PairCombiner combiner;

    public BiFunctionAdapter(PairCombiner combiner) {
        this.combiner = combiner;
    }

    @Override
    public final Object apply(Object first, Object second) {
        PairCombiner combiner = this.combiner;
        // The getClass calls throw NullPointerException on a null argument before the combiner
        // runs.
        first.getClass();
        second.getClass();
        return (Pair2) combiner.invoke(first, second);
    }
}
