/*
 * Routes a click to one of two actions picked by an integer code. Code 0 cancels a bottom sheet
 * dialog, and any other code opens a URL input dialog over a development-mode screen.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.developer.DevelopmentModeActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int actionType;
    /**
     * Held as Object because its real type depends on actionType; if the type does not match the
     * code, the cast throws ClassCastException when the view is clicked.
     */
    public final Object target;

    public ActivityClickListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View quicActionView) {
        switch (this.actionType) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog bVar = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                bVar.cancel();
                return;
            default:
                DevelopmentModeActivity developmentModeActivity = (DevelopmentModeActivity) this.target;
                DevelopmentModeActivity.Navigator navigator = DevelopmentModeActivity.Navigator;
                // Each click builds a new settings repository and a new dialog, both bound to the
                // activity.
                UrlInputDialog urlInputDialog = new UrlInputDialog(developmentModeActivity, new HostSettingsRepository(developmentModeActivity));
                urlInputDialog.show();
                return;
        }
    }
}
