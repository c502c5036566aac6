package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewBindings {
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * Keeps only the root, the second TextView as title, and the list. The first TextView and the
     * EditText are not stored.
     */
    public ListViewBindings(ConstraintLayout constraintLayout, TextView textView, EditText editText, TextView textView2, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.title = textView2;
        this.list = recyclerView;
    }
}
