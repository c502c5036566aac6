/*
 * On cancel, dismisses the dialog and passes false to the CachedUrlHandler, so a cancelled dialog
 * is reported as a negative result.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final CachedUrlHandler handler;

    public DismissCancelListener(CachedUrlHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        Boolean result = Boolean.FALSE;
        this.handler.invoke(result);
    }
}
