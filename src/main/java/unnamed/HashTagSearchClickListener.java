/*
 * Click listener that sends the query fixed at construction to the feed presenter's view search,
 * so each click repeats that same search whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;

public final class HashTagSearchClickListener implements View.OnClickListener {
    public final SologramFeedPresenter presenter;
    public final String query;

    public HashTagSearchClickListener(SologramFeedPresenter sologramFeedPresenter, String query) {
        this.presenter = sologramFeedPresenter;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        presenter.getView().search(this.query);
    }
}
