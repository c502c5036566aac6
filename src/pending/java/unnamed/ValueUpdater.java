/*
 * Function that updates state from a result and then forwards that same result to the next
 * function. Kind 0 takes a map of permission results and refreshes the status of each matching
 * tracked permission. Any other kind applies a selection to a SelectionManager.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueUpdater implements Function1 {
    public final int kind;
    public final Object target;
    public final Function1 next;

    public ValueUpdater(int i, Function1 function1, Object obj) {
        this.kind = i;
        this.target = obj;
        this.next = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.next;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Map permissionsResult = (Map) obj;
                PermissionStateHolder mutablePermissionsHolder = (PermissionStateHolder) obj2;
                // getClass() throws NullPointerException here if the holder is null, before any
                // key is read.
                mutablePermissionsHolder.getClass();
                Iterator it = permissionsResult.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Linear search for the first state whose permission equals the key; obj2
                    // serves as the loop cursor and ends as null when nothing matches.
                    Iterator it2 = mutablePermissionsHolder.states.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it2.next();
                        PermissionState permissionState = (PermissionState) obj2;
                        if (Intrinsics.areEqual(permissionState.permission, key)) {
                            break;
                        }
                    }
                    PermissionState permissionState2 = (PermissionState) obj2;
                    // Keys with no tracked state, or with a null value in the map, are skipped.
                    if (permissionState2 != null && ((Boolean) permissionsResult.get(key)) != null) {
                        PermissionResult result = permissionState2.requestStatus();
                        // Writing the snapshot state makes the refreshed status visible to
                        // anything that reads that state.
                        SnapshotMutableState snapshotMutableState = (SnapshotMutableState) permissionState2.statusState;
                        snapshotMutableState.setValue(result);
                    }
                }
                // Runs once after every key has been handled, and passes the original map
                // unchanged.
                function1.invoke(permissionsResult);
                return Unit.INSTANCE;
            default:
                SelectionManager selector = (SelectionManager) obj2;
                Selection selectionResult = (Selection) obj;
                selector.select(selectionResult);
                function1.invoke(selectionResult);
                return Unit.INSTANCE;
        }
    }
}
