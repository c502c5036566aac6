/*
 * Compose restart lambda: when invoked with a Composer and an Integer, it recomposes
 * ToggleButton.Toggle with the captured pressed flag, shape and colors.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {

    public final int $changed;
    public final boolean isPressed;
    public final ResolvedDirection shape;
    public final ToggleColors color;

    public ToggleContentLambda(final boolean isPressed, final ResolvedDirection shape, final ToggleColors color, final int $changed) {
        this.isPressed = isPressed;
        this.shape = shape;
        this.color = color;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The incoming Integer is only null-checked; the flags are the saved $changed with bit 1
        // set, so 0 becomes 1, passed through Compose.updateChangedFlags.
        final int flags = Compose.updateChangedFlags(this.$changed | 1);
        ToggleButton.Toggle(this.isPressed, this.shape, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
