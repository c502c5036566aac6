/*
 * Adapts a VisibleFilter to an RxJava Predicate by passing each tested value to the filter's
 * invoke.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class InvokingPredicate implements Predicate {
    public final VisibleFilter filter;

    public InvokingPredicate(final VisibleFilter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(final Object value) {
        // The filter must return a Boolean, because a null result throws when unboxed.
        return (Boolean) this.filter.invoke(value);
    }
}
