/*
 * Gives typed access to the accepted-status layout's thumbnail, description and two buttons, found
 * by id when inflate builds the layout.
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

/** The views of R.layout.profile_status_verified: the status bar once the profile is accepted. */
class ProfileStatusVerifiedBinding(
    private val rootView: LinearLayout,
    val thumbnail: ImageView,
    val description: TextView,
    val btnInputDetailInfo: Button,
    val btnSkip: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileStatusVerifiedBinding {
            // The parent only supplies layout params here; whether the view is attached is decided
            // on the next line.
            val view = inflater.inflate(R.layout.profile_status_verified, parent, false)
            if (attachToParent) parent?.addView(view)
            // The LinearLayout cast and each requireViewById throw on a mismatched layout, so
            // every field refers to a real view.
            return ProfileStatusVerifiedBinding(
                view as LinearLayout,
                view.requireViewById(R.id.thumbnail),
                view.requireViewById(R.id.description),
                view.requireViewById(R.id.btn_input_detail_info),
                view.requireViewById(R.id.btn_skip)
            )
        }
    }
}
