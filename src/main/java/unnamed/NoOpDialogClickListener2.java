/*
 * Dialog click listener that ignores every click, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
