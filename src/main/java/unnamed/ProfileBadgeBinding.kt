/*
 * Keeps the four badge views of a badge layout beside its root, so callers reach each badge as a
 * typed field after one bind call.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** The views of R.layout.profile_badge_view (ProfileBadgeView's badges). */
class ProfileBadgeBinding(
    private val rootView: View,
    val profilePhoneCertIcon: AppCompatImageView,
    val profileFacebookIcon: AppCompatImageView,
    val profileWorkIcon: AppCompatImageView,
    val profileUserVoice: View,
) : ViewBinding {
    /**
     * The root is the view handed to bind; nothing is inflated here.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws when an id is absent, so a layout lacking any badge fails at bind
         * time rather than at first use.
         */
        @JvmStatic
        fun bind(view: View) = ProfileBadgeBinding(view, view.requireViewById(com.DorvaLia.R.id.profile_phone_cert_icon),
            view.requireViewById(com.DorvaLia.R.id.profile_facebook_icon), view.requireViewById(com.DorvaLia.R.id.profile_work_icon),
            view.requireViewById(com.DorvaLia.R.id.profile_user_voice))
    }
}
