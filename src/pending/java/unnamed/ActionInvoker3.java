package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * type 0 expects a PagerHolder target, 1 a ProfileSearchActivity, and any other value a
 * ChoiceViewModel.
 */
public final class ActionInvoker3 implements Function1 {
    public final int type;
    public final Object target;

    public ActionInvoker3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int type = this.type;
        Object target = this.target;
        Object obj;
        switch (type) {
            case 0:
                PagerHolder holder = (PagerHolder) target;
                // Targets the item after the current one and does no upper bound check here. For
                // example, on item 2 it asks for item 3.
                holder.pager.c(holder.pager.getCurrentItem() + 1, true);
                return Unit.INSTANCE;
            case 1:
                ProfileSearchActivity activity = (ProfileSearchActivity) target;
                obj = p0;
                int i = ProfileSearchActivity.INITIAL_STATE;
                // p0 must be a Number; any other type throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                activity.toast(intValue);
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
