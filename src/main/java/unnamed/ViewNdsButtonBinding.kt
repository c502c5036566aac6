/*
 * Binds the button layout. bind finds the inner layout, the main, sub, prefix and suffix texts,
 * and the two spaces under a FrameLayout root, and keeps them as fields.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.view_nds_button that DorvaLiaButton binds. */
class ViewNdsButtonBinding(
    private val rootView: FrameLayout,
    val layoutInner: LinearLayout,
    val mainText: TextView,
    val subText: TextView,
    val prefixText: TextView,
    val suffixText: TextView,
    val prefixSpace: Space,
    val suffixSpace: Space
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException if view is not a FrameLayout. Each !! throws
         * NullPointerException at the first id, in argument order, that findViewById cannot find
         * under view.
         */
        fun bind(view: View) = ViewNdsButtonBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.layout_inner)!!,
            view.findViewById<TextView>(R.id.main_text)!!,
            view.findViewById<TextView>(R.id.sub_text)!!,
            view.findViewById<TextView>(R.id.prefix_text)!!,
            view.findViewById<TextView>(R.id.suffix_text)!!,
            view.findViewById<Space>(R.id.prefix_space)!!,
            view.findViewById<Space>(R.id.suffix_space)!!
        )
    }
}
