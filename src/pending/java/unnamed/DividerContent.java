/*
 * Wraps a composable block so that a two-argument composer call renders it through
 * DividerComposables.divider, with fixed flags from RecomposeFlags.update(55).
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DividerContent implements Function2 {
    public final ComposableBlock content;

    public DividerContent(ComposableBlock content, int flags) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        DividerComposables.divider(this.content, (androidx.compose.runtime.Composer) composer, RecomposeFlags.update(55));
        return Unit.INSTANCE;
    }
}
