/*
 * Calls k1 with stateKey on each argument, ORs the boolean into the shared Flag and returns its
 * negation, so calls return true until one yields true and false from then on.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class FlagToggleAction implements Function1 {
    public final Flag holder;
    public final ExpiryItem stateKey;

    public FlagToggleAction(ExpiryItem expiryItem, Flag flag) {
        this.stateKey = expiryItem;
        this.holder = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matched = ((c35) obj).k1(this.stateKey);
        Flag flag = this.holder;
        // The flag stays set once any node has matched.
        flag.value = flag.value || matched;
        return Boolean.valueOf(!flag.value);
    }
}
