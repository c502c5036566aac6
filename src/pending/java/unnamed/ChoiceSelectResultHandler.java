/*
 * Applies a choice selection result. It sets the user's cross-choice flag and chat status from
 * whether the result has a modal. It then publishes three values to the view model's live data:
 * the user paired with the result, a tip built from the result's description and tip text, and a
 * selected flag of true.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChoiceSelectResultHandler implements Function1 {
    public final Choice.User user;
    public final ChoiceViewModel viewModel;

    public ChoiceSelectResultHandler(Choice.User user, ChoiceViewModel viewModel) {
        this.user = user;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Choice.SelectResult result = (Choice.SelectResult) p0;
        boolean hasModal = result.hasModal();
        Choice.User user = this.user;
        user.setCrossChoice(hasModal);
        // Chat status becomes "none" when the result has a modal and an empty string otherwise.
        user.setChatStatus(result.hasModal() ? "none" : "");
        ChoiceViewModel viewModel = this.viewModel;
        // each value is read before it is replaced
        EventLiveData selectResult = viewModel.selectResult;
        ChoiceSelectResult previousResult = (ChoiceSelectResult) selectResult.getValue();
        LiveDataUpdates.set(selectResult, new ChoiceSelectResult(user, result));
        StateLiveData selectTip = viewModel.selectTip;
        SelectTip previousTip = (SelectTip) selectTip.getValue();
        LiveDataUpdates.set(selectTip, new SelectTip(result.getDescription(), result.getTip()));
        StateLiveData selected = viewModel.selected;
        Boolean previousSelected = (Boolean) selected.getValue();
        LiveDataUpdates.set(selected, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
