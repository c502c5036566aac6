/*
 * Gives typed access to the in-review status layout's twelve child views, each found once by id.
 * The companion's inflate builds the layout, adds it to a parent when asked, and looks up every
 * child. The binding's root is the LinearLayout that was inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.profile_status_complete: the status bar while the profile is in review. */
class ProfileStatusCompleteBinding(
    private val rootView: LinearLayout,
    val txtTitle: TextView,
    val animatedView: View,
    val thumbnail: ImageView,
    val title: TextView,
    val description: TextView,
    val verifications: View,
    val facebookBadge: TextView,
    val realBadge: TextView,
    val btnFbVerification: Button,
    val btnIdVerification: Button,
    val btnReviewTip: Button,
    val btnSelfIntroduction: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileStatusCompleteBinding {
            // Passing the parent without attaching lets the parent's layout params size the root,
            // while attaching stays under this method's control.
            val view = inflater.inflate(R.layout.profile_status_complete, parent, false)
            // A null parent means nothing is added, even when attaching is asked for.
            if (attachToParent) parent?.addView(view)
            // The cast fails if the layout's root is not a LinearLayout, and each requireViewById
            // throws when its id is missing, so no field is ever null.
            return ProfileStatusCompleteBinding(
                view as LinearLayout,
                view.requireViewById(R.id.txt_title),
                view.requireViewById(R.id.animated_view),
                view.requireViewById(R.id.thumbnail),
                view.requireViewById(R.id.title),
                view.requireViewById(R.id.description),
                view.requireViewById(R.id.verifications),
                view.requireViewById(R.id.facebook_badge),
                view.requireViewById(R.id.real_badge),
                view.requireViewById(R.id.btn_fb_verification),
                view.requireViewById(R.id.btn_id_verification),
                view.requireViewById(R.id.btn_review_tip),
                view.requireViewById(R.id.btn_self_introduction)
            )
        }
    }
}
