package unnamed

import android.view.LayoutInflater
import android.view.View
import com.DorvaLia.R
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.todaycard.view.TodayCardTurnOffView
import com.norlanor.presenter.todaycard.view.TodayCardMainView

/** The today's-cards tab's views (layout fragment_today_card), as TodayCardFragment reads them. */
class FragmentTodayCardBinding(
    val root: View,
    val todayCardMain: TodayCardMainView,
    val todayCardNotiPopup: PushNotificationPromptView,
    val errorView: BaseFragmentOfflineView,
    /** The card list as the tab shows it (the same view as [todayCardMain]): the state hands it the cards. */
    val cardTabView: TodayCardMainView,
    val receiveOffView: TodayCardTurnOffView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FragmentTodayCardBinding {
            val root = inflater.inflate(R.layout.fragment_today_card, null, false)
            return FragmentTodayCardBinding(
                root,
                root.requireViewById(R.id.today_card_main),
                root.requireViewById(R.id.today_card_noti_popup),
                root.requireViewById(R.id.today_card_error),
                root.requireViewById(R.id.today_card_main),
                root.requireViewById(R.id.today_card_receive_off),
            )
        }
    }
}
