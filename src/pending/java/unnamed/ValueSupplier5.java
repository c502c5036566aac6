/*
 * Supplier that returns a new ConflatedChannel on each call when kind is 0, and otherwise returns
 * the result of TnkCpsSearchDialog's static method a.
 */
package unnamed;

import com.tnkfactory.ad.basic.TnkCpsSearchDialog;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier5 implements Function0 {
    public final int kind;

    public ValueSupplier5(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                return new ConflatedChannel<>();
            default:
                return TnkCpsSearchDialog.a();
        }
    }
}
