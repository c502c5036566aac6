package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R

/**
 * The home tabs' warning and empty states (layout view_base_warn, a merge put into the warn view): a spacer
 * above the illustration box, which holds the picture and the two texts.
 */
class WarnViewBinding(
    val root: View,
    val warnSpacing: View,
    val warnIllustrationBox: View,
    val warnillustration: ImageView,
    val unsureDesc: TextView,
    val warnDesc: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): WarnViewBinding {
            inflater.inflate(R.layout.view_base_warn, parent)
            return WarnViewBinding(
                parent,
                parent.requireViewById(R.id.warn_spacing),
                parent.requireViewById(R.id.warn_illustration_box),
                parent.requireViewById(R.id.warn_illustration),
                parent.requireViewById(R.id.warn_unsure_desc),
                parent.requireViewById(R.id.warn_desc),
            )
        }
    }
}
