/*
 * Holds a design-system button and an image icon from a constraint layout as final fields, so both
 * views can be reached directly.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvalia.designsystem.component.DorvaLiaButton;

public final class ButtonAndIconHolder {
    public final DorvaLiaButton button;
    public final AppCompatImageView icon;

    public ButtonAndIconHolder(ConstraintLayout relativeLayout, DorvaLiaButton dorvaLiaButton, AppCompatImageView appCompatImageView) {
        this.button = dorvaLiaButton;
        this.icon = appCompatImageView;
    }
}
