package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.components.widgets.DotIndicator
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.home.base.view.PeopleAroundNoPeopleView
import com.norlanor.presenter.live.view.MoreButton
import com.norlanor.presenter.peoplearound.view.PermissionAlertView
import com.skyfishjy.library.RippleBackground

/**
 * The people-around page's views (layout_base_people_around inside home_people_around_fragment), named as
 * PeopleAroundBaseFragment reads them: the top bar is the page itself, the check-in message button sits in
 * the centre over its background.
 */
class PeopleAroundBinding(
    val topBar: ConstraintLayout,
    val addressText: TextView,
    val btOpenSetting: DorvaLiaButton,
    val candyProgressBar: RippleBackground,
    val pagerListIndicator: DotIndicator,
    val profileImage: AppCompatImageView,
    val actionButton: AppCompatImageView,
    val centerButtonLayout: View,
    val messageBadge: View,
    val candyRemainTime: MoreButton,
    val layoutLoading: BaseFragmentOfflineView,
    val progressBar: ProgressBar,
    val testOnlineAlert: PermissionAlertView,
    val noPeopleView: PeopleAroundNoPeopleView,
    val viewPager: ViewPager2,
) {
    val root: ConstraintLayout get() = topBar
}
