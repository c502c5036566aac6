/*
 * Linear layout manager whose override O0 builds a TargetSmoothScroller from the recycler view's
 * context, sets the requested position as its target and passes it to P0.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void O0(RecyclerView recyclerView, int position) {
        TargetSmoothScroller targetSmoothScroller = new TargetSmoothScroller(recyclerView.getContext());
        targetSmoothScroller.setTargetPosition(position);
        P0(targetSmoothScroller);
    }

    public SmoothScrollLinearLayoutManager(int orientation) {
        super(orientation);
    }
}
