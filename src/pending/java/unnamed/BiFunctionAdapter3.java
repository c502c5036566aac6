/*
 * Adapts a ContentParentPairFunction to an RxJava BiFunction, passing both arguments through and
 * casting the result to Pair2.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

public final class BiFunctionAdapter3 implements BiFunction {
    public final ContentParentPairFunction function;

    public BiFunctionAdapter3(ContentParentPairFunction contentParentPairFunction) {
        this.function = contentParentPairFunction;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // A null for either argument throws NullPointerException before the function is called.
        obj.getClass();
        obj2.getClass();
        return (Pair2) this.function.invoke(obj, obj2);
    }
}
