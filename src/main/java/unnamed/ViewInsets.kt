package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads a screen that draws edge to edge clear of the system bars. */
object ViewInsets {
    /** [topTypes] and [bottomTypes] are the WindowInsetsCompat.Type masks kept clear at the top and bottom. */
    @JvmStatic
    fun applyPadding(view: View, topTypes: Int, bottomTypes: Int) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, insets.getInsets(topTypes).top, v.paddingRight, insets.getInsets(bottomTypes).bottom)
            insets
        }
    }
}
