/*
 * Gives typed access to the small status layout's title, description and button, found by id when
 * inflate builds the layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.profile_status_small: the status bar for an admin, duplicate or couple warning. */
class ProfileStatusSmallBinding(
    private val rootView: LinearLayout,
    val title: TextView,
    val description: TextView,
    val button: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileStatusSmallBinding {
            val view = inflater.inflate(R.layout.profile_status_small, parent, false)
            // The layout is added only here, so a null parent leaves it unattached.
            if (attachToParent) parent?.addView(view)
            // A root that is not a LinearLayout, or a missing id, throws here instead of leaving a
            // field null.
            return ProfileStatusSmallBinding(
                view as LinearLayout,
                view.requireViewById(R.id.title),
                view.requireViewById(R.id.description),
                view.requireViewById(R.id.button)
            )
        }
    }
}
