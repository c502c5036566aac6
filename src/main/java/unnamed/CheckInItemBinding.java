/*
 * Holds the check box and two text views of one check-in row. The LinearLayout given to the
 * constructor is accepted but not kept.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckInItemBinding {
    public final CheckBox checkBox;
    public final TextView label;
    public final TextView subLabel;

    public CheckInItemBinding(LinearLayout linearLayout, CheckBox checkBox, TextView textView, TextView subLabel) {
        this.checkBox = checkBox;
        this.label = textView;
        this.subLabel = subLabel;
    }
}
