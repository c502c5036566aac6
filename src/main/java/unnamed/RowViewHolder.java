/*
 * Holds three views of a row layout, fixed at construction: the constraint layout stored as
 * rootLayout, an image view for the icon and a text view for the title.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RowViewHolder {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public RowViewHolder(ConstraintLayout root, ConstraintLayout rootLayout, ConstraintLayout container, AppCompatImageView iconView, TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
