package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.DorvaLia.R

/**
 * One received check-in message: the sender, the messages exchanged, and a button that opens the
 * sender's profile for the profile point price. Showing it marks the message as opened.
 */
class CheckInMessageDialog(private val builder: Builder) : Dialog(builder.context) {

    class Builder(val context: Context) {
        @JvmField var item: CheckInItem? = null
        @JvmField var checkinIdx: Int = 0
        @JvmField var profileHandler: ProfilePointHandler? = null
        /** True when the exchange is a single message (no reply yet). */
        @JvmField var singleMessage: Boolean = false
        @JvmField var marker: Function0<Any?>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_checkin_message)
        val item = builder.item ?: return
        requireViewById<TextView>(R.id.checkin_message_nickname).text = item.nickName
        requireViewById<TextView>(R.id.checkin_message_place).text = item.checkinLocation
        requireViewById<TextView>(R.id.checkin_message_text).text = item.messages.joinToString("\n") { it.content.orEmpty() }
        val profileButton = requireViewById<TextView>(R.id.checkin_message_profile)
        val handler = builder.profileHandler
        if (handler == null) {
            profileButton.visibility = View.GONE
        } else {
            profileButton.text = handler.label(context)
            profileButton.setOnClickListener {
                handler.openProfile(context, item.idx)
                dismiss()
            }
        }
        requireViewById<View>(R.id.checkin_message_close).setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        builder.marker?.invoke()
    }
}
