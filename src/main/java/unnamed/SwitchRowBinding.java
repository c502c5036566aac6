/*
 * Holds a row's root linear layout and its three switches. All four references are assigned once
 * in the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Switch;

public final class SwitchRowBinding {
    public final Switch firstSwitch;

    public final LinearLayout root;

    public final Switch secondSwitch;

    public final Switch thirdSwitch;

    /**
     * The switch parameters map one to one onto the fields with the same names.
     */
    public SwitchRowBinding(LinearLayout root, Switch firstSwitch, Switch secondSwitch, Switch thirdSwitch) {
        this.root = root;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

}
