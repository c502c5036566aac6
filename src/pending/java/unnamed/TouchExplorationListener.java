/*
 * Reacts to touch exploration toggling by hiding the dropdown end icon from accessibility while
 * exploration is on and exposing it when off. Only a non-editable dropdown is affected; with no
 * dropdown view nothing happens.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ExposedDropdownEndIconDelegate this$0;

    public TouchExplorationListener(final ExposedDropdownEndIconDelegate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean handled) {
        final ExposedDropdownEndIconDelegate this$0 = this.this$0;
        final TextView actualTextView = this$0.dropdownView;
        if (actualTextView != null) {
            // Input type 0 means the field takes no typed input; editable dropdowns return early
            // and keep their end icon setting.
            if (actualTextView.getInputType() != 0) {
                return;
            }

            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
            this$0.endIconView.setImportantForAccessibility(handled ? 2 : 1);
        }
    }
}
