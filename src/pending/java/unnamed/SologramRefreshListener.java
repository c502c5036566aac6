/*
 * Swipe-to-refresh listener that holds a page, sort, keyword and filter given at construction. On
 * every pull it passes those same values to the activity presenter's refresh. Refreshing with
 * other values needs a new listener.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlanor.presenter.sologram.main.SologramMainActivity;

public final class SologramRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SologramMainActivity activity;
    public final int page;
    public final int sort;
    public final String keyword;
    public final String filter;

    public SologramRefreshListener(SologramMainActivity sologramMainActivity, int i, int i2, String str, String str2) {
        activity = sologramMainActivity;
        page = i;
        sort = i2;
        keyword = str;
        filter = str2;
    }

    @Override
    public final void onRefresh() {
        int marker = SologramMainActivity.classMarker;
        SologramMainActivity sologramMainActivity = activity;
        sologramMainActivity.getPresenter().refresh(page, sort, keyword, filter);
    }
}
