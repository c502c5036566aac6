package unnamed;

import android.view.View;

import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;

/**
 * ClickDispatcher2's types from 1 up: the TNK CPS dialog's tab click (the SDK's own lambda), merged into the login
 * screen's listener by the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class ClickDispatcher2Parts {
    static void onClick(Object obj, View view) {
        ((TnkCpsMyDialogV2) obj).onTabSelected(view);
    }
}
