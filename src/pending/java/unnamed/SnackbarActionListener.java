/*
 * Runs the given action on click, then dismisses the snackbar with event code 1, so the action
 * always runs before dismissal starts.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final SnackbarClickAction listener;

    public SnackbarActionListener(Snackbar snackbar, SnackbarClickAction listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
        this.snackbar.dispatchDismiss(1);
    }
}
