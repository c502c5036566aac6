/*
 * Inflates the profile toolbar layout and looks up its five child views once, when the binding is
 * built, so callers read them as plain properties.
 */
package c5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** View binding of layout profile_toolbar (ProfileToolbarView). */
class ProfileToolbarBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * A missing id fails here with NullPointerException, before any binding is handed out.
     */
    val back: ImageView = rootView.findViewById(R.id.profile_toolbar_back)!!
    val more: ImageView = rootView.findViewById(R.id.profile_toolbar_more)!!
    val nickname: TextView = rootView.findViewById(R.id.profile_toolbar_nickname)!!
    val icon: ImageView = rootView.findViewById(R.id.profile_toolbar_icon)!!
    val background: View = rootView.findViewById(R.id.profile_toolbar_background)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ProfileToolbarBinding {
            // Inflating unattached and adding the view afterwards returns the layout's own root in
            // both cases, whereas inflate with attach true would return parent.
            val root = inflater.inflate(R.layout.profile_toolbar, parent, false)
            if (attachToParent) parent.addView(root)
            return ProfileToolbarBinding(root)
        }
    }
}
