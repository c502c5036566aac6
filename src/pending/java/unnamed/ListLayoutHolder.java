/*
 * Groups the views of a list screen: an empty-state binding, a header view, a recycler view and
 * its swipe-to-refresh container.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListLayoutHolder {
     public final EmptyStateBinding emptyView;
     public final View header;
     public final RecyclerView recyclerView;
     public final SwipeRefreshLayout refreshLayout;

     /**
      * Each field is final and set only here, so the holder always refers to the same views.
      */
     public ListLayoutHolder(ConstraintLayout constraintLayout, EmptyStateBinding emptyView, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.emptyView = emptyView;
        this.header = view;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
