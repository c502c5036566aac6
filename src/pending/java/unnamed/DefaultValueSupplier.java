/*
 * A Function0 whose type picks the value it supplies. Type 0 returns null after reading
 * DefaultValues.HOLDER, and any other type returns a new SlideAnimation built with 0L.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int type;

    public DefaultValueSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ValueHolder holder = DefaultValues.HOLDER;
                return null;
            }
            default:
                return new SlideAnimation(0L);
        }
    }
}
