/*
 * Records, in a one-element matched array that the caller also holds, whether predicate has
 * accepted any visited object. From the first match on, c returns false, and a returns the flag.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class MatchOnceVisitor extends rv2.a {

    public final Function1 predicate;

    public final boolean[] matched;

    public MatchOnceVisitor(Function1 predicate, boolean[] matched) {
        this.predicate = predicate;
        this.matched = matched;
    }

    @Override
    public final Object a() {
        return Boolean.valueOf(this.matched[0]);
    }

    @Override
    public final boolean c(Object obj) {
        if (((Boolean) this.predicate.invoke(obj)).booleanValue()) {
            this.matched[0] = true;
        }
        return !this.matched[0];
    }
}
