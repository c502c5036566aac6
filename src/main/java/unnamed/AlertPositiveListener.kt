package unnamed

import android.content.Context
import android.content.DialogInterface

/** The candy-shortage alert's store button: closes the alert and opens its store link in the web screen. */
class AlertPositiveListener(
    private val context: Context,
    private val alert: CandyNotEnoughResponse.CandyNotEnoughAlertResponse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        WebLauncher.openUrl(context, 12, alert.storeLink)
    }
}
