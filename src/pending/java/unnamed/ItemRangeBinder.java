/*
 * Binds one navigation entry together with the slice of items running from the shared cursor up to
 * and including that entry. It then moves the cursor past the entry, so successive calls hand out
 * consecutive ranges.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class ItemRangeBinder implements Function1 {
    public final Flag flag;
    public final ArrayList items;
    public final IntBox rangeCursor;
    public final EntryBinder binder;
    public final Bundle extras;

    public ItemRangeBinder(Flag flag, ArrayList items, IntBox rangeCursor, EntryBinder binder, Bundle extras) {
        this.flag = flag;
        this.items = items;
        this.rangeCursor = rangeCursor;
        this.binder = binder;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object element) {
        int index;
        NavigationEntry destination;
        List emptyList;
        destination = (NavigationEntry)element;
        destination.getClass();
        // The flag is set for every entry, even one that is not in items.
        this.flag.value = true;
        index = this.items.indexOf(destination);
        if (index != -1) {
            IntBox cursor = this.rangeCursor;
            // This is a view of items. It throws IllegalArgumentException if the match lies before
            // the cursor.
            emptyList = this.items.subList(cursor.value, index + 1);
            // For example, with the cursor at 0, a match at index 2 yields items 0..2 and moves
            // the cursor to 3. A later match at 4 then yields items 3..4.
            cursor.value = index + 1;
        } else {
            // An entry not in items gets an empty list and leaves the cursor unchanged.
            emptyList = EmptyList.INSTANCE;
        }
        binder.bind(destination.destination, extras, destination, emptyList);
        return Unit.INSTANCE;
    }
}
