package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import com.norlanor.manager.CommonDorvaliaCommandManager

/** The candy-shortage alert's store button: closes the alert and opens its store link (a dorvalia:// command such as showStore, or a page in the web screen). */
class AlertPositiveListener(
    private val context: Context,
    private val alert: CandyNotEnoughResponse.CandyNotEnoughAlertResponse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(alert.storeLink), context)
    }
}
