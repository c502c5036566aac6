/*
 * Inflates activity_sologram_main and looks up its views as property initializers, grouping three
 * parts into nested holders: the app bar, the filter and the upload button. Each lookup uses
 * requireViewById, which throws IllegalArgumentException for an id the layout lacks, so a built
 * binding has every view. Only the companion's inflate builds one, and getRoot returns the
 * CoordinatorLayout root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar
import de.hdodenhof.circleimageview.CircleImageView

/** Binding of layout activity_sologram_main (SologramMainActivity), written by hand. */
class ActivitySologramMainBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {
    /** The app bar row: title bar, search, notification and profile image. */
    class Appbar(root: View) {
        val appBar: DorvaLiaAppBar = root.requireViewById(R.id.app_bar)
        val searchButton: ImageView = root.requireViewById(R.id.search_button)
        val notificationButton: ImageView = root.requireViewById(R.id.notification_button)
        /**
         * requireViewById searches the whole subtree and so could reach the profile_image inside
         * the app bar, so only the direct children are scanned here. first throws
         * NoSuchElementException when no child has that id.
         */
        val profileImage: CircleImageView = (root as ViewGroup).children.first { it.id == R.id.profile_image } as CircleImageView // the app bar holds a profile_image too
    }

    /** The all / opposite-gender filter. */
    class Filter(val root: RadioGroup) {
        /**
         * Both radio buttons are looked up under the RadioGroup itself, so only ids inside that
         * group count.
         */
        val sologramFilterAllRadio: RadioButton = root.requireViewById(R.id.sologram_filter_all_radio)
        val sologramFilterDifferentRadio: RadioButton = root.requireViewById(R.id.sologram_filter_different_radio)
    }

    /** The floating upload button. */
    class UploadButton(val root: FrameLayout) {
        val sologramUploadButton: TextView = root.requireViewById(R.id.sologram_upload_button)
    }

    /**
     * Properties are initialized in declaration order, so a holder built from another property
     * must stay below that property.
     */
    val sologramMainCoordinator: CoordinatorLayout = rootView
    val sologramMainAppbar = Appbar(rootView.requireViewById<LinearLayout>(R.id.sologram_main_appbar))
    val sologramProfileAppbar: SologramProfileSearchAppbar = rootView.requireViewById(R.id.sologram_profile_appbar)
    val sologramMainFilterContainer: LinearLayout = rootView.requireViewById(R.id.sologram_main_filter_container)
    /**
     * The holder's parameter type fixes the lookup type, so the view with id sologram_main_filter
     * must be a RadioGroup.
     */
    val sologramMainFilter = Filter(rootView.requireViewById(R.id.sologram_main_filter))
    val sologramMainEmptyTag: TextView = rootView.requireViewById(R.id.sologram_main_empty_tag)
    val sologramMainSwipeRefresh: SwipeRefreshLayout = rootView.requireViewById(R.id.sologram_main_swipe_refresh)
    val sologramMainRecyclerView: RecyclerView = rootView.requireViewById(R.id.sologram_main_recycler_view)
    val sologramMainProfileButton: CardView = rootView.requireViewById(R.id.sologram_main_profile_button)
    val sologramMainProfileButtonText: TextView = rootView.requireViewById(R.id.sologram_main_profile_button_text)
    val sologramMainProfileCandyImage: ImageView = rootView.requireViewById(R.id.sologram_main_profile_candy_image)
    val sologramMainProfileCandyText: TextView = rootView.requireViewById(R.id.sologram_main_profile_candy_text)
    val sologramMainUploadButtonContainer: FrameLayout = rootView.requireViewById(R.id.sologram_main_upload_button_container)
    /**
     * Reuses the container found just above instead of a second lookup, and moving it above that
     * property would pass an uninitialized value.
     */
    val sologramMainUploadButton = UploadButton(sologramMainUploadButtonContainer)
    val photobookMainUploadButton: FloatingActionButton = rootView.requireViewById(R.id.photobook_main_upload_button)

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates with no parent, and the layout root must be a CoordinatorLayout or the cast
         * throws.
         */
        fun inflate(inflater: LayoutInflater): ActivitySologramMainBinding =
            ActivitySologramMainBinding(inflater.inflate(R.layout.activity_sologram_main, null, false) as CoordinatorLayout)
    }
}
