/*
 * Asks the stored pager state on each call whether a launch is wanted and, if so, starts a new
 * LaunchBlock coroutine for that state in the stored scope, using the empty context and default
 * start mode.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class ConditionalLauncher implements Function0 {
    public final PagerState2 viewModel;
    public final CoroutineScope2 scope;

    public ConditionalLauncher(PagerState2 viewModel, CoroutineScope2 scope) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        PagerState2 viewModel = this.viewModel;
        boolean launched;
        // Returns true only when a coroutine was launched in the scope. Otherwise nothing starts
        // and the result is false.
        if (viewModel.shouldLaunch()) {
            LaunchBlock block = new LaunchBlock(viewModel, null);
            // launch returns at once and the block runs later, so a true result does not mean the
            // block has finished.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            launched = true;
        } else {
            launched = false;
        }
        return launched;
    }
}
