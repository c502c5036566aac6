/*
 * Runs the stored callback each time the dialog it is attached to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public final TaggedSupplier callback;

    public DismissCallbackListener(TaggedSupplier callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int state = SignUpProfileActivity.DEFAULT_STATE;

        // Android calls this for any dismissal, including a cancel.
        callback.invoke();
    }
}
