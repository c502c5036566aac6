/*
 * One Function1 class with two behaviors, picked by the mode given at construction. Mode 0 filters
 * an array down to the first members of those Pair2 elements whose first is a Purchase and whose
 * second is a BillingResult. Every other mode reads the first two entries of a list as ints and
 * packs them into a PackedRange.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PurchaseOrCodeMapper implements Function1 {
    public final int mode;

    public PurchaseOrCodeMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Object[] objArr = (Object[]) obj;
                ArrayList arrayList = new ArrayList<>();
                for (Object obj2 : objArr) {
                    // Elements that are not Pair2, and pairs of other types, are skipped, so an
                    // empty array or one with no match yields an empty list.
                    if (obj2 instanceof Pair2) {
                        Pair2 pair = (Pair2) obj2;
                        Object first = pair.first;
                        Object second = pair.second;
                        if (first instanceof Purchase && second instanceof BillingResult) {
                            arrayList.add(first);
                        }
                    }
                }
                return arrayList;
            }
            default: {
                List list = (List) obj;
                // The list needs at least two entries; fewer throws IndexOutOfBoundsException, and
                // an entry that is not an Integer throws ClassCastException.
                Object firstItem = list.get(0);
                Number num = null;
                Number start;
                if (firstItem != null) {
                    start = (Integer) firstItem;
                } else {
                    start = null;
                }
                int startValue = start.intValue();
                Object secondItem = list.get(1);
                if (secondItem != null) {
                    num = (Integer) secondItem;
                }
                // The two ints, for example 3 and 7, go to TextRangeUtils.pack first then second,
                // and the long it returns is wrapped in a PackedRange.
                long packed = TextRangeUtils.pack(startValue, num.intValue());
                return new PackedRange(packed);
            }
        }
    }
}
