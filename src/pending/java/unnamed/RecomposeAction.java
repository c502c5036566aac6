/*
 * Restart callback for a composable: given a Composer, it runs RecomposeHelper.recompose again
 * with the stored source, content and changed flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int changedFlags;
    public final bqd dataSource;
    public final ComposableLambdaImpl onEvent;

    public RecomposeAction(bqd source, ComposableLambdaImpl content, int changedFlags) {
        this.dataSource = source;
        this.onEvent = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        bqd source = this.dataSource;
        ComposableLambdaImpl content = this.onEvent;
        // Bit 0 is forced on before updateChangedFlags, so stored flags of 6 are passed as 7, and
        // 7 stays 7.
        RecomposeHelper.recompose(source, content, composer, RecomposeFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
