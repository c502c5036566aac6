package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.DorvaLia.R

/** Short messages of a screen. */
class Toaster(private val context: Context) {

    fun show(message: CharSequence) {
        showToast(message, Toast.LENGTH_SHORT)
    }

    fun show(@StringRes resId: Int) {
        show(context.getString(resId))
    }

    fun showResource(@StringRes resId: Int) {
        show(resId)
    }

    /** Shows [message] raised [initialBottomMargin] px above its usual place (screens over the main tabs lift it). */
    fun show(message: CharSequence, initialBottomMargin: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset + initialBottomMargin)
            show()
        }
    }

    /** Shows [message] in the app's toast with the icon of [imgType] ("match", "coin", "candy"; none for others). */
    fun show(message: CharSequence, imgType: String?) {
        createToast(context, message, Toast.LENGTH_SHORT, 0, imgType)?.show()
    }

    /** Shows why a request failed: its message, or the network notice when it has none. */
    fun showError(error: Throwable) {
        show(error.message ?: context.getString(R.string.network_error))
    }

    /** Shows [message] for [duration] (a Toast length) and returns the toast, so that the caller may cancel it. */
    fun showToast(message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration).apply { show() }
}
