/*
 * Holds a single RecyclerView reference, set once by the constructor and exposed as a public final
 * field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.choice.view.select.ChoiceSelectView;

public final class ChoiceListState {

    public final RecyclerView recyclerView;

    public ChoiceListState(ChoiceSelectView view, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
