/*
 * Groups the views of one choice row, its ConstraintLayout root, a start icon, an end icon and a
 * title TextView, each set once by the constructor in that argument order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChoiceRowBinding {
    public final ConstraintLayout root;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView titleView;

    public ChoiceRowBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView endIcon, TextView textView) {
        this.root = constraintLayout;
        this.startIcon = imageView;
        this.endIcon = endIcon;
        this.titleView = textView;
    }
}
