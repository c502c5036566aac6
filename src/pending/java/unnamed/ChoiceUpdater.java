/*
 * Kotlin callback that takes a pair of choices and choice history and publishes both to the view
 * model's live data. The choice state gets a new ChoiceSelectItem built from the recommendedOnly
 * flag, the choices, true, the current toast and the choices' recommended-today flag. The history
 * state gets the history unchanged.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class ChoiceUpdater implements Function1 {
    public final ChoiceViewModel viewModel;
    public final boolean recommendedOnly;

    public ChoiceUpdater(ChoiceViewModel choiceViewModel, boolean recommendedOnly) {
        this.viewModel = choiceViewModel;
        this.recommendedOnly = recommendedOnly;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        Object first = pair.first;
        // A null first element fails here, before the cast, so nothing is posted.
        first.getClass();
        Choice.Choices choices = (Choice.Choices) first;
        Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory) pair.second;
        ChoiceViewModel choiceViewModel = this.viewModel;
        MutableLiveData choiceState = choiceViewModel.choiceState;
        choiceState.getClass();
        ChoiceSelectItem currentItem = (ChoiceSelectItem) choiceState.getValue();
        // The toast currently held is carried into the new item rather than reset.
        ToastModel toast = choiceViewModel.toastState.getValue();
        boolean booleanValue = choices.getRecommendedToday();
        Channels.post(choiceState, new ChoiceSelectItem(this.recommendedOnly, choices, true, toast, booleanValue));
        MutableLiveData historyState = choiceViewModel.historyState;
        historyState.getClass();
        Choice.ChoiceHistory currentHistory = (Choice.ChoiceHistory) historyState.getValue();
        Channels.post(historyState, choiceHistory);
        return Unit.INSTANCE;
    }
}
