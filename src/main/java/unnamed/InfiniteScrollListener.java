package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs onLoadMore when a list scrolled down reaches its end (it can scroll no further down).
 */
public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final Context context;
    public final Runnable onLoadMore;

    public InfiniteScrollListener(Context context, Runnable onLoadMore) {
        this.context = context;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore.run();
        }
    }
}
