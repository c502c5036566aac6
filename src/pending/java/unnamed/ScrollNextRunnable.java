package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes position + 1 to the RecyclerView's l0, so 4 gives 5.
 */
public final class ScrollNextRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollNextRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        this.recyclerView.l0(this.position + 1);
    }
}
