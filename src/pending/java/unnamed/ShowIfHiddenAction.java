/*
 * Hides a sheet on demand. If the sheet state's confirmValueChange accepts SheetValue.Hidden, it
 * launches a HideSheetBlock in the stored scope. It then attaches a GuardedInvokeAction holding
 * the sheet state and onHidden, which runs when that job completes. If the change is refused,
 * nothing is launched.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ShowIfHiddenAction implements Function0 {
    public final Function0 onHidden;
    public final SheetState sheetState;
    public final CoroutineScope2 scope;

    public ShowIfHiddenAction(CoroutineScope2 coroutineScope, Function0 supplier2, SheetState sheetState) {
        this.sheetState = sheetState;
        this.scope = coroutineScope;
        this.onHidden = supplier2;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        if (sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Hidden).booleanValue()) {
            HideSheetBlock hideBlock = new HideSheetBlock(sheetState, null);
            // CoroutineStart.DEFAULT schedules the block at once, and invoke returns Unit without
            // waiting for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, hideBlock).invokeOnCompletion(new GuardedInvokeAction(0, sheetState, this.onHidden));
        }
        return Unit.INSTANCE;
    }
}
