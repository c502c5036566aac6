package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewBindings {
    public final RecyclerView listView;
    public final ConstraintLayout root;
    public final TextView emptyView;

    /**
     * Keeps only the root, the second TextView as the empty view, and the list. The first TextView and the
     * EditText are not stored.
     */
    public ListViewBindings(ConstraintLayout constraintLayout, TextView textView, EditText editText, TextView textView2, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.emptyView = textView2;
        this.listView = recyclerView;
    }
}
