package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A yes/no question: a title, a message, a first (dismissing) button and a third (acting) button. */
class OwModal(private val context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setTitleRes(@StringRes title: Int) = apply { builder.setTitle(title) }

    fun setMessageRes(@StringRes message: Int) = apply { builder.setMessage(message) }

    fun setFirstButtonRes(@StringRes text: Int) = apply { builder.setNegativeButton(text, null) }

    fun setThirdButtonRes(@StringRes text: Int, action: () -> Unit) = apply { builder.setPositiveButton(text) { _, _ -> action() } }

    fun show(): AlertDialog = builder.show()
}
