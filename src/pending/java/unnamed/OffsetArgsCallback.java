/*
 * Writes the two stored floats, each wrapped in Dp, under "horizontal" and "vertical" in the
 * argument's PropertyList, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetArgsCallback implements Function1 {

    public final float $horizontal;
    public final float $vertical;

    public OffsetArgsCallback(final float horizontal, final float vertical) {
        super();
        this.$horizontal = horizontal;
        this.$vertical = vertical;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a StateHolder2; any other type throws ClassCastException.
        final StateHolder2 holder = (StateHolder2)object;
        final PropertyList properties = holder.state;
        properties.set("horizontal", new Dp(this.$horizontal));
        properties.set("vertical", new Dp(this.$vertical));
        return Unit.INSTANCE;
    }
}
