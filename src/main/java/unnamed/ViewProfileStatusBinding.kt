/*
 * Inflates the merge layout straight into the given parent and finds its views there, so the
 * parent serves as the binding's root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.view_profile_status (a merge layout) inside the main screen's status bar. */
class ViewProfileStatusBinding(
    private val rootView: ViewGroup,
    val profileImage: ImageView,
    val layoutContainer: LinearLayout
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewProfileStatusBinding {
            // A merge layout has no root of its own, so it must be attached to the parent here,
            // and its children become the parent's children.
            inflater.inflate(R.layout.view_profile_status, parent)
            // requireViewById throws instead of returning null if either id is missing under the
            // parent.
            return ViewProfileStatusBinding(parent, parent.requireViewById(R.id.profile_image), parent.requireViewById(R.id.layout_container))
        }
    }
}
