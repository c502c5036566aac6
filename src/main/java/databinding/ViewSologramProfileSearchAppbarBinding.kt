/*
 * Wraps an app bar that is already inflated. bind casts the given view to ConstraintLayout, and
 * the property initializers look up the back button, thumbnail, nickname and the report and block
 * buttons once. The constructor is private, so bind is the way to create it.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** Binding of layout view_sologram_profile_search_appbar (SologramProfileSearchAppbar), written by hand. */
class ViewSologramProfileSearchAppbarBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Each lookup runs during construction and throws if its id is absent, so bind fails at once
     * on a view that lacks any of these five children.
     */
    val sologramProfileSearchBackButton: ImageView = rootView.requireViewById(R.id.sologram_profile_search_back_button)
    val sologramProfileSearchThumbnail: ImageView = rootView.requireViewById(R.id.sologram_profile_search_thumbnail)
    val sologramProfileSearchNickname: TextView = rootView.requireViewById(R.id.sologram_profile_search_nickname)
    val sologramProfileSearchReportButton: TextView = rootView.requireViewById(R.id.sologram_profile_search_report_button)
    val sologramProfileSearchBlockButton: TextView = rootView.requireViewById(R.id.sologram_profile_search_block_button)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws ClassCastException when view is not a ConstraintLayout. Nothing is inflated here,
         * so the view must come from an existing hierarchy.
         */
        fun bind(view: View): ViewSologramProfileSearchAppbarBinding =
            ViewSologramProfileSearchAppbarBinding(view as ConstraintLayout)
    }
}
