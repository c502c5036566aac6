/*
 * Bundles a constraint-layout root with the filter button inside it, so callers reach both views
 * through one object.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.selfmeeting.filter.DorvaLiaFilterButton;

public final class FilterButtonHolder {
    public final ConstraintLayout root;
    public final DorvaLiaFilterButton filterButton;

    public FilterButtonHolder(ConstraintLayout root, DorvaLiaFilterButton filterButton) {
        super();
        this.root = root;
        this.filterButton = filterButton;
    }
}
