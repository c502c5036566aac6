/*
 * Function0 that picks its action by kind. Kind 0 delegates to the R method of the compose
 * runtime's ComposerImpl, and any other kind rebuilds the selection state of a SelectionManager.
 * The rebuild walks the registry's selectables in the order sortedSelectables gives for the
 * container coordinates and records each non-null selection by selectable id. It then publishes
 * that map to the registry's state, reports one combined range to onSelectionChange and clears the
 * pending update.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ListenerInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {

        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((androidx.compose.runtime.ComposerImpl) obj).R();
            default:

                SelectionManager selectionManager = (SelectionManager) obj;
                SelectionRegistry registry = selectionManager.registry;
                ArrayList sortedList = registry.sortedSelectables(selectionManager.containerCoordinates());
                // With no selectables, nothing is published and the pending update is left as it
                // was.
                if (!sortedList.isEmpty()) {
                    LongObjectMap emptyMap = LongMaps.EMPTY;

                    LongObjectMap selections = new LongObjectMap<>();
                    int size = sortedList.size();
                    SelectionRange firstSelection = null;
                    SelectionRange lastSelection = null;
                    for (int i2 = 0; i2 < size; i2++) {
                        SelectableItem selectable = (SelectableItem) sortedList.get(i2);
                        SelectionRange selection = selectable.getSelection();
                        if (selection != null) {
                            if (firstSelection == null) {
                                firstSelection = selection;
                            }
                            long selectableId = selectable.getSelectableId();
                            // The insert index locates the slot for this id, and key and value are
                            // written there so that the map holds this selection under its id.
                            int index = selections.findInsertIndex(selectableId);
                            Object[] values = selections.values;
                            Object previous = values[index];
                            selections.keys[index] = selectableId;
                            values[index] = selection;
                            lastSelection = selection;
                        }
                    }
                    // When no selectable held a selection, both the state and the callback are
                    // left untouched.
                    if (selections.size != 0) {
                        // Merge the first and last selections into one range spanning all selectables.
                        if (firstSelection != lastSelection) {
                            firstSelection.getClass();
                            SelectionRange.AnchorInfo start = firstSelection.start;
                            lastSelection.getClass();
                            SelectionRange.AnchorInfo end = lastSelection.end;

                            // With selections on three items, the new range runs from the first
                            // item's start anchor to the third item's end anchor. With only one
                            // selection, that range is reported as it is.
                            firstSelection = new SelectionRange(start, end, false);
                        }
                        ((SnapshotMutableState) registry.selectionState).setValue(selections);
                        selectionManager.onSelectionChange.invoke(firstSelection);
                        selectionManager.pendingUpdate = null;
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
