/*
 * Groups a ConstraintLayout root with a PlayGroundLabelView, a RecyclerView and a TextView, so the
 * views can be passed around as one object. Every field is final and set only by the constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.components.badge.PlayGroundLabelView;

public final class LabelListViews {

    public final ConstraintLayout root;
    public final PlayGroundLabelView label;
    public final RecyclerView list;
    public final TextView title;

    public LabelListViews(ConstraintLayout root, PlayGroundLabelView label, RecyclerView list, TextView title) {
        this.root = root;
        this.label = label;
        this.list = list;
        this.title = title;
    }

}
