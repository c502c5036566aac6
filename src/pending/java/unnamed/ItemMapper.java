/*
 * Restores a saved list element by element through the b function of SaverRegistry.itemSaver into
 * a new list of the same size and order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        obj.getClass();
        List list = (List) obj;
        ArrayList arrayList = new ArrayList<>(list.size());
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object obj2 = list.get(i);
            SaverPair saverPair = SaverRegistry.itemSaver;
            // A Boolean.FALSE or null element skips restoring, leaving range null, so the getClass
            // check below throws NullPointerException.
            fx.d range = (Intrinsics.areEqual(obj2, Boolean.FALSE) || obj2 == null) ? null : (fx.d) saverPair.b.invoke(obj2);
            range.getClass();
            arrayList.add(range);
            i++;
        }
        return arrayList;
    }
}
