package unnamed;

import android.view.View;

public final class LiveRegionClickListener implements View.OnClickListener {

    public final LiveFragment viewModel;

    public LiveRegionClickListener(LiveFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The click is logged first. The view model is read on every click rather than cached, so a
     * replaced view model is picked up.
     */
    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logEvent("live_other_region_click");
        LiveViewModel2 liveViewModel2 = this.viewModel.getViewModel();
        mz0.c(y0f.a(liveViewModel2), null, null, new FetchMoreSectionsAction(liveViewModel2, null), 3);
    }

}
