/*
 * Builds AlertDialogs through one shared instance: plain messages, titled messages, confirmations,
 * a candy purchase prompt, caller-defined two-button dialogs and a login choice. Each show method
 * checks the dialog field and dismisses it if it is still showing. It then builds a new dialog,
 * stores it in the field and shows it through showDialogSafely, so a failure during show is
 * recorded to Crashlytics instead of propagating. createConfirmDialog follows the same dismiss
 * step but returns only a builder and never touches the field.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.login.LoginActivity;

/**
 * Shows app alert dialogs one at a time. Any dialog still showing is dismissed before the next one
 * replaces it.
 */
public final class DialogHelper {
    /**
     * Taken from SingletonHolder, so every caller shares the same dialog field.
     */
    public static final DialogHelper instance = SingletonHolder.instance;

    /**
     * Most recently stored dialog, or null before any show method has run; the next call checks
     * and dismisses it before replacing it.
     */
    public AlertDialog dialog;

    /**
     * A null dialog is skipped. Any exception thrown by show() is recorded with Crashlytics and
     * not rethrown.
     */
    public static void showDialogSafely(AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Dismisses the current dialog and returns a builder. The caller creates and shows the dialog, and
     * it is not kept in the dialog field.
     */
    public final AlertDialog.Builder createConfirmDialog(Activity host, String message) {
        // Read into a local so the null check and the isShowing check see one value.
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // Only a positive confirm button is added, handled by a DialogClickListener9 built from
        // host and 0.
        return new AlertDialog.Builder(host).setMessage(message)
                .setPositiveButton(host.getString(R.string.confirm), new DialogClickListener9(host, 0));
    }

    public final void showMessage(Context context, String message) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // Stored before showing so a later call can find and dismiss it.
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), new DialogHelperDismissListener()).create();
        showDialogSafely(dialog);
    }

    public final void showConfirmDialog(Context context, String message, String confirmText, DialogInterface.OnClickListener onClickListener) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // setCancelable(false) stops the back key and outside touches from closing it, leaving the
        // positive button as the way out.
        dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(confirmText, onClickListener)
                .setCancelable(false).create();
        showDialogSafely(dialog);
    }

    public final void showCandyDialog(Context context, String message) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // A null message falls back to the common_candy_lack string resource.
        if (message == null) {
            message = context.getString(R.string.common_candy_lack);
        }
        // The positive button is handled by BuyCandyClickListener with the context, and the Cancel
        // button by DialogHelperDismissListener.
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(context.getString(R.string.Buy_candy), new BuyCandyClickListener(context))
                .setNegativeButton(context.getString(R.string.Cancel), new DialogHelperDismissListener()).create();
        showDialogSafely(dialog);
    }

    public final void showDialog(Activity host, String title, String message) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // A title and message with a single confirm button that dismisses.
        dialog = new AlertDialog.Builder(host).setTitle(title).setMessage(message)
                .setPositiveButton(host.getString(R.string.confirm), new DialogHelperDismissListener()).create();
        showDialogSafely(dialog);
    }

    public final void showDialogWithActions(Activity host, String title, String message, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // Both button labels and listeners come from the caller; unlike showConfirmDialog, this
        // dialog stays cancelable.
        dialog = new AlertDialog.Builder(host).setTitle(title).setMessage(message).setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create();
        showDialogSafely(dialog);
    }

    public final void showLoginDialog(LoginActivity host, String title, String text, DialogInterface.OnClickListener onClickListener) {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
        // No message is set. The caller's text and listener go on the negative button, and the
        // positive button carries the Cancel label with DialogHelperDismissListener.
        dialog = new AlertDialog.Builder(host).setTitle(title).setNegativeButton(text, onClickListener)
                .setPositiveButton(host.getString(R.string.Cancel), new DialogHelperDismissListener()).create();
        showDialogSafely(dialog);
    }

    /**
     * Holder whose static field supplies the single DialogHelper.
     */
    public static final class SingletonHolder {

        public static final DialogHelper instance = new DialogHelper();

    }
}
