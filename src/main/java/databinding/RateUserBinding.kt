/*
 * Wraps the rate-user layout: the pager of cards, a loading panel with a title and description,
 * and the report progress bar with its two status texts. inflate builds the tree detached and
 * fills every field by id in constructor order. The screen can then switch the loading panel and
 * update the report views without looking them up again.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R

/** Binding of layout activity_rate_user (the rate-user screen). */
class RateUserBinding(
    private val rootView: ConstraintLayout,
    val rateUserPager: ViewPager2,
    val loadingLayout: View,
    val loadingProgressLayout: View,
    val loadingTitle: TextView,
    val loadingDescription: TextView,
    val reportProgress: ProgressBar,
    val reportStatus: TextView,
    val oldReportStatus: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RateUserBinding {
            // The tree is inflated with no parent, so the caller attaches the root. The cast
            // throws if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.activity_rate_user, null, false) as ConstraintLayout
            // The arguments are positional and follow the constructor's order. Swapping two views
            // of the same type, such as the TextViews, would still compile but would bind the
            // wrong ids.
            return RateUserBinding(
                root, root.requireViewById<ViewPager2>(R.id.rate_user_pager), root.requireViewById<View>(R.id.loading_layout),
                root.requireViewById<View>(R.id.loading_progress_layout), root.requireViewById<TextView>(R.id.loading_title),
                root.requireViewById<TextView>(R.id.loading_description), root.requireViewById<ProgressBar>(R.id.report_progress),
                root.requireViewById<TextView>(R.id.report_status), root.requireViewById<TextView>(R.id.old_report_status)
            )
        }
    }
}
