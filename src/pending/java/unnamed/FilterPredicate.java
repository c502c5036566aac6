/*
 * Function1 that, for kind 0, tests a value against a SaveableStateHolderImpl's registry and, for
 * other kinds, fires a PurchaseViewHolder's callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Function1 {
    public final int kind;
    public final Object owner;

    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                SaveableRegistryEntry saveableRegistryEntry = ((SaveableStateHolderImpl) owner).registry;
                // With no registry every value is accepted, so this returns true.
                return Boolean.valueOf(saveableRegistryEntry != null ? saveableRegistryEntry.accepts(obj) : true);
            default:
                ((PurchaseViewHolder) owner).callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
