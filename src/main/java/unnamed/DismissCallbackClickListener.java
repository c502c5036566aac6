/*
 * Dialog button listener that dismisses the dialog and then runs an optional callback.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener implements DialogInterface.OnClickListener {

	public final Function0 onConfirm;

	public DismissCallbackClickListener(Function0 action) {
		this.onConfirm = action;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Throws a NullPointerException on a null dialog before anything is dismissed.
		dialog.getClass();
		dialog.dismiss();
		if (this.onConfirm != null) {
			this.onConfirm.invoke();
		}
	}
}
