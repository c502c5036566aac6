/*
 * Zero-argument function that returns the very list it was given, so every caller shares that one
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ListSupplier4 implements Function0 {
    public final ArrayList list;

    public ListSupplier4(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return list;
    }
}
