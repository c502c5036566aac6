package unnamed

import android.content.Context
import android.widget.TextView
import android.widget.Toast

/** A toast showing one line of text, set through [messageView]. */
class MessageToast(context: Context) : Toast(context) {
    val messageView = TextView(context)

    init {
        @Suppress("DEPRECATION")
        view = messageView
    }
}
