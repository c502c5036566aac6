/*
 * Turns a resolved region into a people-around search. It reads the charge flag from the view
 * model's current UI state. It then searches the repository at the region's coordinates, passing
 * an empty address when none is given, together with forceRefresh. Errors from the search resume
 * through a SearchErrorResumeFunction wrapping a new SearchErrorHandler.
 */
package unnamed;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

public final class LocationSearchFunction implements Function1 {

    final public PeopleAroundViewModel presenter;
    final public boolean forceRefresh;

    public LocationSearchFunction(final PeopleAroundViewModel presenter, final boolean forceRefresh) {
        super();
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(final Object input) {
        final RegionResponse response = (RegionResponse) input;
        final PeopleAroundViewModel viewModel = this.presenter;
        final boolean chargeMode = ((PeopleAroundUiState) viewModel.searchUiState.getValue()).remainFreeCheckIn.isCharge();
        final Single single = viewModel.repository.search(response.latitude, response.longitude, response.address != null ? response.address : "", chargeMode, this.forceRefresh);
        final SearchErrorHandler errorHandler = new SearchErrorHandler();
        return single.onErrorResumeNext(new SearchErrorResumeFunction(errorHandler));
    }
}
