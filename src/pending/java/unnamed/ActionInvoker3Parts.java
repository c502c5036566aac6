package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import java.util.Objects;
import kotlin.Unit;

/**
 * ActionInvoker3's other types: lambdas of other screens (a pager holder's next page, the choice view model's
 * pass result on an older state model) merged into the search screen's invoker by the shrinker; nothing in the
 * app creates the invoker with those types, and they use classes the tree lacks (PagerHolder, PassDialogState,
 * ChoiceTip, LiveDataSource), so they stay out of the build.
 */
final class ActionInvoker3Parts {
    static Object invoke(Object target, Object p0, int type) {
        Object obj;
        switch (type) {
            case 0:
                PagerHolder holder = (PagerHolder) target;
                // Targets the item after the current one and does no upper bound check here. For
                // example, on item 2 it asks for item 3.
                holder.pager.c(holder.pager.getCurrentItem() + 1, true);
                return Unit.INSTANCE;
            default:
                ChoiceViewModel viewModel = (ChoiceViewModel) target;
                obj = p0;
                Choice.PassResult result = (Choice.PassResult) obj;
                LiveDataSource<PassDialogState> liveDataSource = viewModel.dialogState;
                PassDialogState current = liveDataSource.getValue();
                // A null result throws NullPointerException here, before any of the three sources
                // is updated.
                LiveDataUpdates.update(liveDataSource, new PassDialogState(Objects.requireNonNull(result)));
                LiveDataSource<ChoiceSelectItem> liveDataSource2 = viewModel.choiceState;
                ChoiceSelectItem d = liveDataSource2.getValue();
                // If choiceState has no value it stays null. Otherwise its description is replaced
                // with a tip built from the result.
                LiveDataUpdates.update(liveDataSource2, d != null ? ChoiceSelectItem.withDescription(d, new ChoiceTip(null, result.getTip())) : null);
                LiveDataSource<ChoiceTip> liveDataSource3 = viewModel.toastState;
                ChoiceTip d2 = liveDataSource3.getValue();
                // toastState is always overwritten, whatever value it held before.
                LiveDataUpdates.update(liveDataSource3, new ChoiceTip(null, result.getTip()));
                return Unit.INSTANCE;
        }
    }
}
