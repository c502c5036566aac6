/*
 * Holds the inflated root ConstraintLayout together with its save button, so callers reach both
 * without looking them up again.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvalia.designsystem.component.DorvaLiaButton;

public final class ButtonBinding {
    public final ConstraintLayout root;
    public final DorvaLiaButton save;

    public ButtonBinding(ConstraintLayout constraintLayout, DorvaLiaButton dorvaLiaButton) {
        this.root = constraintLayout;
        this.save = dorvaLiaButton;
    }
}
