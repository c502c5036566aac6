package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages of a screen. */
class Toaster(private val context: Context) {

    fun show(message: CharSequence) {
        showToast(message, Toast.LENGTH_SHORT)
    }

    fun show(@StringRes resId: Int) {
        show(context.getString(resId))
    }

    /** Shows [message] for [duration] (a Toast length) and returns the toast, so that the caller may cancel it. */
    fun showToast(message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration).apply { show() }
}
