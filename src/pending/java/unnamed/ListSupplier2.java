/*
 * Supplier that returns the same ArrayList captured at construction on every call, not a copy, so
 * later changes show through.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ListSupplier2 implements Function0 {
    public final ArrayList list;

    public ListSupplier2(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
