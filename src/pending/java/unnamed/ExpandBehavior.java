/*
 * Handles a request to expand a bottom sheet. It asks the first sheet state's swipe state whether
 * Expanded may be accepted. If so, it starts a coroutine in the given scope that runs
 * SheetExpandTask on the second sheet state.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ExpandBehavior implements Function0 {
    public final CoroutineScope2 scope;
    public final SheetState viewModel;
    public final SheetState parentViewModel;

    /**
     * The first state is used only for the check and the third only by the launched task; both may
     * be the same object.
     */
    public ExpandBehavior(SheetState memberBottomSheetSummaryViewModel, CoroutineScope2 coroutineScope, SheetState postContentViewModel) {
        this.viewModel = memberBottomSheetSummaryViewModel;
        this.scope = coroutineScope;
        this.parentViewModel = postContentViewModel;
    }

    @Override
    public final Object invoke() {
        SheetState summaryViewModel = this.viewModel;
        // Expansion is launched only if the swipe state accepts Expanded; the method returns true
        // either way.
        if (((Boolean) summaryViewModel.swipeState.confirmChange.invoke(ProductKey.Expanded)).booleanValue()) {
            // launch returns at once and the task runs later in scope, so a true result does not
            // mean expansion has finished.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetExpandTask(this.parentViewModel, null));
        }
        return Boolean.TRUE;
    }
}
