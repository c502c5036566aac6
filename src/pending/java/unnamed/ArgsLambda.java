/*
 * Compose restart lambda: when the composer invokes it with a Composer and an Integer, it calls
 * ArgsRenderer.render again with the captured args, action and adjusted changed flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsLambda implements Function2 {

    public final ArgsRenderer this$0;
    public final Object[] args;
    public final Function1 action;
    public final int $changed;

    public ArgsLambda(final ArgsRenderer this$0, final Object[] args, final Function1 action, final int $changed) {
        this.this$0 = this$0;
        this.args = args;
        this.action = action;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The incoming Integer is only null-checked; the flags come from OR-ing 1 into the saved
        // $changed mask, so 6 becomes 7, and passing that through Compose.updateChangedFlags.
        final int flags = Compose.updateChangedFlags(this.$changed | 1);
        this.this$0.render(this.args, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
