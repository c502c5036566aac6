/*
 * Runs a three-argument callback chosen by the branch index fixed at construction. Branch 0 is
 * composable content for CSCenterActivity: it takes padding values, the Composer and a change-flag
 * integer. It then renders CSCenterScreen with the activity's view model, padded by those values,
 * or skips the group when the Composer says not to execute. Every other branch treats the source
 * as a DispatchFunction4 whose target is a PointerBlock, and calls onMove with the time from the
 * second ExpiryItem.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BranchedComposeLambda implements Function3 {
    public final int branch;
    public final Object source;

    public BranchedComposeLambda(Object source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object first = p1;
        Object second = p2;
        int i;
        int branch = this.branch;
        Object srcPtr = this.source;
        switch (branch) {
            case 0:
                CSCenterActivity activity = (CSCenterActivity) srcPtr;
                androidx.compose.foundation.layout.PaddingValues paddingValues = (androidx.compose.foundation.layout.PaddingValues) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
                i = (Integer) p3;
                int defaultValue = CSCenterActivity.DEFAULT_VALUE;
                // Throws at once if the padding values are null, before any flags are read.
                paddingValues.getClass();
                // If bits 1–2 of i are clear, set 4 when composer.changed returns true for
                // paddingValues, else 2.
                if ((i & 6) == 0) {
                    i |= composer.changed(paddingValues) ? 4 : 2;
                }
                // The first argument is false only when i & 19 equals 18. For example, i = 18
                // gives false, while i = 20 gives 20 & 19 = 16, which is true. i & 1 is passed
                // through unchanged as the second argument.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    CSCenterViewModel mockDataVM = (CSCenterViewModel) activity.viewModel.getValue();
                    // The padding becomes a Modifier on the companion, and the last argument
                    // passes 0 as CSCenterScreen's own change flags.
                    CSCenterScreen.render(ModifierExtensions.paddingValuesModifier(Modifier.Companion, paddingValues), mockDataVM, composer, 0);
                    return Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

            default:
                DispatchFunction4 wrapper = (DispatchFunction4) srcPtr;
                ExpiryItem dataA = (ExpiryItem) first;
                ExpiryItem dataB = (ExpiryItem) second;
                TimestampEvent timestamp = (TimestampEvent) p3;
                // The move time is taken from the second ExpiryItem.
                long time = dataB.time;
                PointerBlock block = (PointerBlock) wrapper.target;
                block.onMove(time, ypb.a.a);
                Unit result = Unit.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
