/*
 * Function1 used by two view models, with the branch picked by kind. Kind 0 receives a Disposable
 * and only switches PeopleAroundViewModel's loading flag on. Any other kind takes a
 * Choice.Recommend and, when ChoiceViewModel already holds a recommend state, replaces that state
 * with one that carries the mapped new recommend and the previous one.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendAction implements Function1 {
    public final int kind;
    public final androidx.lifecycle.ViewModel target;

    public RecommendAction(androidx.lifecycle.ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PeopleAroundViewModel viewModel = (PeopleAroundViewModel) this.target;
                    Disposable disposable = (Disposable) obj;
                    // The Disposable is only cast; the switch is done through compareAndSet, so a
                    // concurrent write makes the loop read again instead of being overwritten.
                    kotlinx.coroutines.flow.MutableStateFlow loadingState = viewModel.isLoadingState;
                    Object current;
                    // Retry until the loading flag is atomically switched on
                    do {
                        // The state flow must hold a Boolean; any other value throws
                        // ClassCastException here.
                        current = loadingState.getValue();
                        ((Boolean) current).getClass();
                    } while (!loadingState.compareAndSet(current, Boolean.TRUE));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChoiceViewModel choiceViewModel = (ChoiceViewModel) this.target;
                    Choice.Recommend recommend = (Choice.Recommend) obj;
                    recommend.getClass();
                    androidx.lifecycle.MutableLiveData recommendState = choiceViewModel.recommendState;
                    recommendState.getClass();
                    ChoiceViewModel.RecommendUiState currentState = (ChoiceViewModel.RecommendUiState) recommendState.getValue();
                    ChoiceViewModel.RecommendUiState recommendUiState;
                    // With no state yet, the new recommend is dropped and the state stays null.
                    if (currentState != null) {
                        Choice.Recommend mapped = RecommendMapper.map(recommend);
                        Choice.Recommend previous = currentState.recommend;
                        // For example, with the state holding recommend A and B arriving, the new
                        // state is (true, mapped B, A).
                        recommendUiState = new ChoiceViewModel.RecommendUiState(true, mapped, previous);
                    } else {
                        recommendUiState = null;
                    }
                    // Written back through DumbUtils.setValue, which receives null when no state
                    // existed.
                    DumbUtils.setValue(recommendState, recommendUiState);
                    return Unit.INSTANCE;
                }
        }
    }
}
