/*
 * Holds the views of a search list item, namely an icon, a text label and the root
 * ConstraintLayout, so callers reach them without repeated lookups.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchItemBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout root;
    public final TextView label;

    public SearchItemBinding(ConstraintLayout rootLayout, AppCompatImageView icon, ConstraintLayout root, TextView label) {
        this.icon = icon;
        this.root = root;
        this.label = label;
    }
}
