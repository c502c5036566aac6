/*
 * Copies focus into the delegate's dropdownShown flag and refreshes the end icon. Losing focus
 * also closes the dropdown and clears dropdownTouched.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final DropdownIconDelegate owner;

    public FocusChangeListener(DropdownIconDelegate dropdownIconDelegate) {
        owner = dropdownIconDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        owner.dropdownShown = z;
        owner.updateEndIcon();
        if (!z) {
            owner.setDropdownOpen(false);
            owner.dropdownTouched = false;
        }
    }
}
