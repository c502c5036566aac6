/*
 * Deferred feed action that, when invoked, removes one item from the presenter's view, refreshes
 * the feed and stops the refresh indicator. If asked to, it then reports that the feed became
 * empty.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndRefreshAction implements Function0<Unit> {

    public final SologramFeedPresenter presenter;
    public final int position;
    public final boolean checkEmpty;

    public ClearAndRefreshAction(SologramFeedPresenter presenter, int position, boolean checkEmpty) {
        this.presenter = presenter;
        this.position = position;
        this.checkEmpty = checkEmpty;
    }

    @Override
    public final Unit invoke() {
        SologramFeedView view = presenter.getView();
        int position = this.position;
        view.removeFeedItem(position);
        view.refreshFeed();
        view.setRefreshing(false);
        if (checkEmpty) {
            List<FeedRecyclerModel> t = view.getFeedItems();
            // The conditional yields the list only when it is empty, so onFeedEmptied runs only
            // once no items remain after the removal.
            if ((!t.isEmpty() ? null : t) != null) {
                view.onFeedEmptied(position);
            }
        }
        return Unit.INSTANCE;
    }
}
