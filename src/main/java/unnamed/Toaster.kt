package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages of a screen. */
class Toaster(private val context: Context) {

    fun show(message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) {
        show(context.getString(resId))
    }
}
