/*
 * Adapts a renderer call into a two-argument callback taking a Composer and an Integer: each
 * invoke forwards the stored text and action to renderer.render along with freshly computed change
 * flags, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final ComposableRenderer renderer;
    public final String text;
    public final Function0 action;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComposableInvoker2(ComposableRenderer renderer, String text, Function0 action, int i) {
        this.renderer = renderer;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
        ((Integer) second).getClass();
        // The Integer argument is only cast and then ignored; the flags passed on come from the
        // constant 7 through updateChangedFlags.
        int changedFlags = Compose.updateChangedFlags(7);
        this.renderer.render(this.text, this.action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
