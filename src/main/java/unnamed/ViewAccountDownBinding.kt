/*
 * Builds the account-down view's binding either by inflating view_account_down or from a view
 * already inflated; both paths end in bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton

/** The views of R.layout.view_account_down that AccountBlockView binds. */
class ViewAccountDownBinding(
    private val rootView: LinearLayout,
    val imgProfile: ImageView,
    val btnReleaseAccount: DorvaLiaButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewAccountDownBinding {
            // Inflates detached so the returned view is the layout itself; a null parent leaves it
            // unattached even when attachToParent is true.
            val root = inflater.inflate(R.layout.view_account_down, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The view must be a LinearLayout, and a missing img_profile or btn_release_account throws
         * NullPointerException at the !! checks.
         */
        fun bind(view: View) = ViewAccountDownBinding(
            view as LinearLayout,
            view.findViewById<ImageView>(R.id.img_profile)!!,
            view.findViewById<DorvaLiaButton>(R.id.btn_release_account)!!
        )
    }
}
