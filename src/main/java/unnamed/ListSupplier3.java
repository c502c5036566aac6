/*
 * Kotlin zero-argument function that returns the list it was constructed with on every invocation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ListSupplier3 implements Function0 {
    public final ArrayList list;

    public ListSupplier3(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return list;
    }
}
