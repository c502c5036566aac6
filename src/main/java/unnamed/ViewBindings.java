/*
 * Bundles four views passed in at construction so they can be read as fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindings {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Group group;
    public final View view;

    /**
     * The ConstraintLayout argument is accepted but not stored.
     */
    public ViewBindings(ConstraintLayout constraintLayout, Group group, RecyclerView recyclerView, View view, TextView textView) {
        this.group = group;
        this.recyclerView = recyclerView;
        this.view = view;
        this.titleText = textView;
    }
}
