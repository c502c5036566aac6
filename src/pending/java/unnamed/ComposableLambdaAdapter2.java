/*
 * Wraps composable content as a two-argument callback whose behaviour depends on the constructor
 * that built it. Kind 0 runs the content with a scoped state registry. Kind 1 calls
 * ScreenWithViewModel with the stored state and content.
 */
package unnamed;
import kotlin.Unit;

public final class ComposableLambdaAdapter2 implements Callback2 {
    public final int kind;
    public final ComposableContent content;
    public final StateRegistry state;

    public ComposableLambdaAdapter2(ComposableContent composableContent, ScopedStateRegistry scopedStateRegistry) {
        this.kind = 0;
        this.content = composableContent;
        this.state = scopedStateRegistry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScopedStateRegistry registry = (ScopedStateRegistry) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits of the flags equal 2,
                // e.g. 6 & 3 = 2. When shouldExecute returns false, the composer skips to the
                // group end instead of running the content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    this.content.invoke(registry, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Flags are derived from 1 through updateChangedFlags, and the second callback
                // argument is not used in this branch.
                ScreenComposablesKt.ScreenWithViewModel(this.state, this.content, composer2, Compose.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor alone selects kind 1, and its int parameter is not stored.
     */
    public ComposableLambdaAdapter2(StateRegistry stateRegistry, ComposableContent composableContent, int i) {
        this.kind = 1;
        this.state = stateRegistry;
        this.content = composableContent;
    }
}
