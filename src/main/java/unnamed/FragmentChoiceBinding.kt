/*
 * Binds an already inflated choice tab by looking up each of its views by id. It fails at once
 * when one is absent, so later code gets views that are never null.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView
import com.norlanor.presenter.choice.view.intro.ChoiceIntroView
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView
import com.norlanor.presenter.choice.view.other.ChoiceTurnOffView
import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView
import com.norlanor.presenter.choice.view.select.ChoiceSelectView
import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingView
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.home.base.view.ChoiceAccountWarnView
import com.norlanor.presenter.main.component.AccountBlockView
import com.norlanor.presenter.main.component.ui.MainToolbarView

/** fragment_choice: the choice tab's toolbar and its one child view per choice status. */
class FragmentChoiceBinding(
    val root: ConstraintLayout,
    val accountPauseView: AccountBlockView,
    val toolbar: MainToolbarView,
    val fragmentChoiceSelect: ChoiceSelectView,
    val fragmentChoiceWaiting: ChoiceWaitingView,
    val fragmentChoiceEmpty: ChoiceEmptyView,
    val fragmentChoiceWarn: ChoiceAccountWarnView,
    val fragmentChoiceOffline: BaseFragmentOfflineView,
    val fragmentChoiceOff: ChoiceTurnOffView,
    val fragmentChoiceIntro: ChoiceIntroView,
    val fragmentChoiceRecommend: ChoiceRecommendView,
    val fragmentChoiceNotificationEncourage: PushNotificationPromptView,
) {
    companion object {
        /** Binds the inflated fragment_choice; a missing view fails with its resource name. */
        @JvmStatic
        fun bind(rootView: View): FragmentChoiceBinding {
            // Local lookup used by every argument. T comes from the matching constructor
            // parameter, so a view of the wrong class fails with a cast error. A null result goes
            // to ErrorReporter.fail with a message naming the id's resource, such as the toolbar
            // entry for R.id.toolbar.
            fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
                ?: ErrorReporter.fail("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            // The arguments are positional and must stay in the constructor's order. The cast
            // throws ClassCastException if the inflated root is not a ConstraintLayout.
            return FragmentChoiceBinding(
                rootView as ConstraintLayout,
                find(R.id.account_pause_view),
                find(R.id.toolbar),
                find(R.id.fragment_choice_select),
                find(R.id.fragment_choice_waiting),
                find(R.id.fragment_choice_empty),
                find(R.id.fragment_choice_warn),
                find(R.id.fragment_choice_offline),
                find(R.id.fragment_choice_off),
                find(R.id.fragment_choice_intro),
                find(R.id.fragment_choice_recommend),
                find(R.id.fragment_choice_notification_encourage),
            )
        }
    }
}
