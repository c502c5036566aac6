package unnamed;

import android.view.View;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;

public final class MutualTagClickListener implements View.OnClickListener {
    public final SologramFeedPresenter presenter;
    public final String itemId;

    public MutualTagClickListener(SologramFeedPresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        String itemId = this.itemId;
        // A mutual tag opens the same tag search as a normal one (HashTagSearchClickListener).
        presenter.getView().searchByTag(itemId);
    }
}
