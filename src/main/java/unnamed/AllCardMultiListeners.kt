package unnamed

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlanor.presenter.chat_list.ChatListActivity

// The all-card tab's (AllCardMultiFragment) listeners and observers.

/** The chat button opens the chat list. */
class OpenChatClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireContext(), ChatListActivity::class.java))
    }
}

/** The profile corner opens the main screen's drawer. */
class DrawerClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as? MainDrawerController)?.openDrawer()
    }
}

/** Each tab shows its page's title. */
class TabConfigurationStrategy(private val fragment: AllCardMultiFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.titles[position]
    }
}

/** The back from a received letter: the liked-me list is loaded again, as the letter may have been answered. */
class LandingResultCallback(private val fragment: AllCardMultiFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel by fragment.activityViewModels<AllCardViewModel>()
        viewModel.refreshToMe()
    }
}

/** The all-card count; AllCardViewModel keeps it for the tab but this screen shows no total. */
class CardCountHandler : Observer<Int> {
    override fun onChanged(value: Int) {
    }
}

/** The count of members I liked shows as a badge on the first tab. */
class ToYouCountHandler(private val fragment: AllCardMultiFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val tabLayout = fragment.view?.findViewById<TabLayout>(com.DorvaLia.R.id.tab_layout) ?: return
        val tab = tabLayout.getTabAt(0) ?: return
        if (value > 0) tab.orCreateBadge.number = value else tab.removeBadge()
    }
}

/** A server message shows in a dialog (ErrorMessageDisplayer's card screen kind). */
class ErrorMessageObserver(private val fragment: AllCardMultiFragment) : Observer<String> {
    override fun onChanged(value: String) {
        ErrorMessageDisplayer(fragment, 2).invoke(value)
    }
}

/** A failed request shows its message in a dialog, or the server error text when it has none. */
class ErrorEventHandler(private val fragment: AllCardMultiFragment) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        ErrorMessageDisplayer(fragment, 2).invoke(value.message)
    }
}

/** Too little candy for an action: the server's words for it are shown. */
class CandyLackObserver(private val fragment: AllCardMultiFragment) : Observer<CandyNotEnoughResponse?> {
    override fun onChanged(value: CandyNotEnoughResponse?) {
        if (value != null) value.show(fragment.requireContext())
    }
}
