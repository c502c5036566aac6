package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R

/** No account matched the verified phone number: the user may write to customer service, or close. */
class AccountNotFoundDialog(context: Context, onContactClick: View.OnClickListener) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.account_not_found))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.account_not_found_contact)) { _, _ ->
            onContactClick.onClick(window!!.decorView)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.duplicate_close)) { _, _ -> }
    }
}

/** Writes to customer service about a missing account, with the user key the lookup returned. */
class AccountNotFoundListener(private val context: Context, private val userKey: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        FeedbackMailer.createFeedbackMail(context, userKey).sendWithCallback(null)
    }
}
