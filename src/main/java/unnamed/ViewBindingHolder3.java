/*
 * Holds the views of one layout, set once in the constructor: a ConstraintLayout root with an
 * action button, a title text and a description text.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBindingHolder3 {
    public final ConstraintLayout root;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView descriptionText;

    public ViewBindingHolder3(ConstraintLayout cl, Button button, TextView tv, TextView descriptionText) {
        this.root = cl;
        this.actionButton = button;
        this.titleText = tv;
        this.descriptionText = descriptionText;
    }
}
