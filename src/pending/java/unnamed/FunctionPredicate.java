package unnamed;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final wz4 function;

    public FunctionPredicate(wz4 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // function must return a non-null Boolean, or the cast or unboxing fails.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
