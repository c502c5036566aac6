/*
 * Handles a people-around response for its view model. An error code hands the response to a
 * coroutine in the view model scope; a remaining free check-in time of zero triggers another load
 * with the same refresh flag; otherwise the result is merged into the search UI state.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PeopleAroundResponseHandler implements Function1 {
    public final PeopleAroundViewModel viewModel;
    /**
     * Passed through unchanged when the load is repeated.
     */
    public final boolean refresh;

    public PeopleAroundResponseHandler(PeopleAroundViewModel peopleAroundViewModel, boolean z) {
        this.viewModel = peopleAroundViewModel;
        this.refresh = z;
    }

    @Override
    public final Object invoke(Object obj) {
        PeopleAroundViewModel viewModel = this.viewModel;
        StateFlowHolder stateFlow = viewModel.searchUiState;
        BaseModelV2 baseModelV2 = (BaseModelV2) obj;
        String errorCode = baseModelV2.getErrorCode();
        // Error responses stop here; the coroutine starts with the default start mode and no extra
        // context.
        if (errorCode != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeopleAroundViewModel.SearchResultEmitter(viewModel, errorCode, baseModelV2, null));
            return Unit.INSTANCE;
        }
        PeopleAroundEntity.PeopleAroundResult peopleAroundResult = (PeopleAroundEntity.PeopleAroundResult) baseModelV2.getData();
        PeopleAroundEntity.RemainFreeCheckIn remainFreeCheckin;
        // Only a present result whose RemainFreeCheckIn is present with a remain time of exactly 0
        // repeats the load, passing true as the second argument.
        if (peopleAroundResult != null && (remainFreeCheckin = peopleAroundResult.getRemainFreeCheckin()) != null && remainFreeCheckin.getRemainTime() == 0L) {
            viewModel.loadPeopleAround(this.refresh, true);
        } else {
            PeopleAroundEntity.PeopleAroundResult peopleAroundResult2 = (PeopleAroundEntity.PeopleAroundResult) baseModelV2.getData();
            // A missing result leaves the state untouched. Otherwise the result is appended to the
            // current items, the list is sorted with CheckinIdxComparator, and the remaining free
            // check-in and true are stored in the copy.
            if (peopleAroundResult2 != null) {
                Object value;
                // retry until the state update is applied atomically
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), PeopleAroundUiState.copy((PeopleAroundUiState) value, CollectionUtils.sortedWith(CollectionUtils.plus(((PeopleAroundUiState) stateFlow.getValue()).items, peopleAroundResult2), new PeopleAroundViewModel.CheckinIdxComparator<>()), peopleAroundResult2.getRemainFreeCheckin(), true, 117))) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
