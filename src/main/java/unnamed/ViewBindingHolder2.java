/*
 * Holds the four views of one layout as final fields: a constraint-layout root, an image, a text
 * and a recycler list.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding holding a root layout, an image, a text and a list.
 */
public final class ViewBindingHolder2 {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final RecyclerView recyclerView;

    /**
     * Arguments come in the order image, text, root, list, which differs from the field order, so
     * callers must pass them in this order.
     */
    public ViewBindingHolder2(
            ImageView imageView,
            TextView textView,
            ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
