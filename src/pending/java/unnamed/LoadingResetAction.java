/*
 * Rx Action that, when run, sets the view model's loading state LiveData to false.
 */
package unnamed;

import io.reactivex.functions.Action;
import androidx.lifecycle.MutableLiveData;

public final class LoadingResetAction implements Action
{

    public final ProfileSearchViewModel2 viewModel;

    public LoadingResetAction(ProfileSearchViewModel2 profilesearchviewmodel)
    {
        viewModel = profilesearchviewmodel;
    }

    /**
     * loadingState's value is itself a MutableLiveData, and setValue must run on the main thread,
     * as LiveData requires.
     */
    @Override
    public final void run()
    {
        ((MutableLiveData)viewModel.loadingState.getValue()).setValue(Boolean.FALSE);
    }
}
