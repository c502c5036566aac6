/*
 * Holds the views of a list screen: the root constraint layout, its app bar and its recycler view,
 * each set once in the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.designsystem.component.DorvaLiaAppBar;

public final class ListScreenBinding {
    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    public final DorvaLiaAppBar appBar;

    /**
     * Takes the views in the order root, app bar, list, which is not the order the fields are
     * declared in.
     */
    public ListScreenBinding(ConstraintLayout root, DorvaLiaAppBar appbar, RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appbar;
        this.recyclerView = recyclerView;
    }

}
