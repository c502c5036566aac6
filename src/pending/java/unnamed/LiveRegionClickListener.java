/*
 * On each click, logs the "live_other_region_click" analytics event first. It then launches
 * FetchMoreSectionsAction in the view model's viewModelScope, so the fetch is cancelled together
 * with that scope.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LiveRegionClickListener implements View.OnClickListener {

    public final LiveFragment viewModel;

    public LiveRegionClickListener(LiveFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logEvent("live_other_region_click");
        // The view model is taken from the fragment again on every click, not stored when the
        // listener is created.
        LiveSectionsViewModel liveViewModel2 = this.viewModel.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(liveViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchMoreSectionsAction(liveViewModel2, null));
    }

}
