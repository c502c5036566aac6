/*
 * Holds the all-card tab's views as constructor arguments. The caller does the lookups, and this
 * class only keeps the views together.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.main.component.AccountBlockView

/** Binding of layout fragment_allcard_multi (the all-card tab), filled by AllCardMultiFragment.onCreateView. */
class FragmentAllcardMultiBinding(
    private val rootView: ConstraintLayout,
    val accountPauseView: AccountBlockView,
    val chatLayout: ConstraintLayout,
    val drawerLayout: ConstraintLayout,
    val notificationEncourage: PushNotificationPromptView,
    val offline: BaseFragmentOfflineView,
    val profileImage: AppCompatImageView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2
) : ViewBinding {
    /**
     * The root stays private as a ConstraintLayout and is handed out only as a plain View, the
     * type ViewBinding asks for.
     */
    override fun getRoot(): View = rootView
}
