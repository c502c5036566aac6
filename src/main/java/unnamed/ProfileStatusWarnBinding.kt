/*
 * Builds and holds the warning bar's views: inflate creates the layout, attaches it to the parent
 * only on request, and pulls its four child views out by id for callers to fill.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.profile_status_warn: the status bar when the profile must be edited. */
class ProfileStatusWarnBinding(
    private val rootView: LinearLayout,
    val thumbnail: ImageView,
    val title: TextView,
    val description: TextView,
    val btnEditProfile: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileStatusWarnBinding {
            // Inflating with attachToParent false returns the layout's own root rather than the
            // parent, which the LinearLayout cast below needs; with a null parent nothing is
            // attached.
            val view = inflater.inflate(R.layout.profile_status_warn, parent, false)
            if (attachToParent) parent?.addView(view)
            return ProfileStatusWarnBinding(
                view as LinearLayout,
                view.requireViewById(R.id.thumbnail),
                view.requireViewById(R.id.title),
                view.requireViewById(R.id.description),
                view.requireViewById(R.id.btn_edit_profile)
            )
        }
    }
}
