/*
 * Packages a RecyclerView and an index as a Runnable, so a smooth scroll one item forward can be
 * handed off and run later.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth-scrolls the RecyclerView to position + 1, so 4 gives 5.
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
        // The index is passed on without being checked against the adapter's item count.
        this.recyclerView.smoothScrollToPosition(this.position + 1);
    }
}
