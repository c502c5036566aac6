package unnamed;

import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Holds a row's root layout and its three switches, assigned once at construction in argument
 * order.
 */
public final class SwitchRowBinding {
    public final Switch firstSwitch;

    public final LinearLayout root;

    public final Switch secondSwitch;

    public final Switch thirdSwitch;

    public SwitchRowBinding(LinearLayout root, Switch switch0, Switch switch1, Switch switch2) {
        this.root = root;
        this.firstSwitch = switch0;
        this.secondSwitch = switch1;
        this.thirdSwitch = switch2;
    }

}
