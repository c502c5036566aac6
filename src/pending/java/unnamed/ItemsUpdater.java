/*
 * Applies the stored list to a PlaceableResult scope through an ItemsAction of kind 1. The scope's
 * updating flag is raised for the duration of that call. Afterwards the host state's value is
 * read.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsUpdater implements Function1 {
    public ItemsUpdater(HostState hostState, ArrayList list) {
        this.state = hostState;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        PlaceableResult.Scope scope = (PlaceableResult.Scope)object;
        ItemsAction action = new ItemsAction(this.items, 1);
        scope.updating = true;
        action.invoke(scope);
        scope.updating = false;
        this.state.getValue();
        return Unit.INSTANCE;
    }

    public final HostState state;
    public final ArrayList items;
}
