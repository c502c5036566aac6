package unnamed

import android.view.View
import android.widget.Toast

/** A short notice over the screen this view belongs to. */
fun View.show(message: CharSequence) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
