package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewBindings {
    public final RecyclerView listView;
    public final ConstraintLayout root;
    public final TextView emptyView;
    public final TextView addView;
    public final EditText editText;

    /** The root, the add button (first TextView), the comment box, the second TextView as the empty view, and the list. */
    public ListViewBindings(ConstraintLayout constraintLayout, TextView textView, EditText editText, TextView emptyView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.addView = textView;
        this.editText = editText;
        this.emptyView = emptyView;
        this.listView = recyclerView;
    }
}
