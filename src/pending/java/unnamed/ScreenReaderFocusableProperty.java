/*
 * An accessibility property for the screen-reader-focusable flag. The value is kept under a view
 * tag and read or written through the framework's API 28 calls.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;

public final class ScreenReaderFocusableProperty extends ViewHelper.AccessibilityProperty {
    public ScreenReaderFocusableProperty() {
        // Gives the tag ID, the Boolean value type and API level 28 for the framework calls.
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }

    @Override
    public final Object frameworkGet(View view) {
        return ViewHelper.Api28Calls.isScreenReaderFocusable(view);
    }

    @Override
    public final void frameworkSet(View view, Object value) {
        ViewHelper.Api28Calls.setScreenReaderFocusable(view, (Boolean) value);
    }

    // A null flag counts as false; an update is needed only when the effective values differ.
    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        Boolean bool = (Boolean) oldValue;
        Boolean bool2 = (Boolean) newValue;
        // e.g. from null to FALSE compares 0 with 0, so there is no update; from null to TRUE
        // compares 0 with 1, so there is an update.
        return !((bool != null && bool.booleanValue() ? 1 : 0) == (bool2 != null && bool2.booleanValue() ? 1 : 0));
    }
}
