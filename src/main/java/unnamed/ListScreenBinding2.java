/*
 * Holds the views of a list screen: the ConstraintLayout root and the RecyclerView, Toolbar and
 * title TextView passed with it. The constructor only stores the references it is given.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding2 {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ListScreenBinding2(ConstraintLayout root, RecyclerView recyclerView, Toolbar toolbar, TextView titleView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
