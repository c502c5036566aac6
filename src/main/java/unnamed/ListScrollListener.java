package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the offerwall's top button while the list is scrolled away from its start. */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final NStationFragment fragment;

    public ListScrollListener(NStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.ivTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }
}
