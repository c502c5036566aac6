/*
 * A shared, stateless dialog listener that dismisses the dialog whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
