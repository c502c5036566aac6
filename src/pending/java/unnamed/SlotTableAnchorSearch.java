/*
 * Searches the composer's slot store, group by group, for the first place that holds the target,
 * either as a group's object key or as one of its slots. A WrappedValue whose value is the target
 * also counts. On a match, SlotValueCollector builds a list for that location and the composer's
 * parent stack trace is appended. The list is returned in an ItemSection with composer.C, and no
 * match gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class SlotTableAnchorSearch implements Function0 {
    public final ComposerHolder holder;
    public final Object target;

    public SlotTableAnchorSearch(ComposerHolder composerHolder, Object obj) {
        this.holder = composerHolder;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.ComposerImpl composer = this.holder.composer;
        SlotStore slotStore = composer.c_3;
        Object obj = this.target;
        SlotStoreReader reader = slotStore.openReader();
        SlotLocation location = null;
        try {
            int i = 0;
            search:
            while (i < slotStore.groupCount) {
                if (reader.hasObjectKey(i)) {
                    Object key = reader.objectKey(i);
                    boolean z = true;
                    // Matching uses identity (!=), not equals, both for the key itself and for a
                    // wrapped value.
                    if (key != obj) {
                        WrappedValue wrapped = key instanceof WrappedValue ? (WrappedValue) key : null;
                        if ((wrapped != null ? wrapped.getValue() : null) != obj) {
                            z = false;
                        }
                    }
                    if (z) {
                        // A key match records the group with no slot index and stops the search.
                        location = new SlotLocation(i, null);
                        break;
                    }
                }
                int[] groups = reader.groups;
                int start = SlotIndexes.slotAnchor(i, groups);
                int next = i + 1;
                // Slots of this group end where the next group's slots begin, or at the end of all slots
                int count = (next < reader.groupsSize ? groups[(next * 5) + 4] : reader.slotsSize) - start;
                for (int j = 0; j < count; j++) {
                    Object slot = reader.slot(i, j);
                    boolean matches = true;
                    if (slot != obj) {
                        WrappedValue wrapped = slot instanceof WrappedValue ? (WrappedValue) slot : null;
                        if ((wrapped != null ? wrapped.getValue() : null) != obj) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        location = new SlotLocation(i, Integer.valueOf(j));
                        // The labelled break leaves both loops, so the remaining groups are
                        // skipped.
                        break search;
                    }
                }
                i = next;
            }
        } finally {
            reader.close();
        }
        List list;
        if (location != null) {
            int group = location.group;
            Integer slot = location.slot;
            // The collector gets a fresh reader, opened after the search reader is closed, and
            // that reader is closed even if collecting throws.
            SlotStoreReader reader2 = slotStore.openReader();
            ArrayList values;
            try {
                values = SlotValueCollector.collect(reader2, group, slot);
            } finally {
                reader2.close();
            }
            list = AddressUtils.append(values, composer.parentStackTrace());
        } else {
            list = EmptyList.INSTANCE;
        }
        return new ItemSection(list, composer.C);
    }
}
