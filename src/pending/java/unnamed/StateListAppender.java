/*
 * Function that adds a back stack entry to a Compose SnapshotStateList and returns a
 * BackStackEntryDisposable built from the same owner, entry and list.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;

public final class StateListAppender implements Function1 {
    public final SnapshotStateList list;
    public final BackStackEntry item;
    public final DialogEntryNavigator owner;

    public StateListAppender(DialogEntryNavigator owner, BackStackEntry item, SnapshotStateList list) {
        this.list = list;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object effectScope) {
        SnapshotStateList list = this.list;
        BackStackEntry entry = this.item;
        // Adding to a SnapshotStateList records a snapshot state change, so readers of the list
        // observe the new entry.
        list.add(entry);
        return new BackStackEntryDisposable(owner, entry, list);
    }
}
