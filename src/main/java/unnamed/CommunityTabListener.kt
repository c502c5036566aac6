/*
 * Keeps the community tab strip and pager in step. Selecting a tab jumps the pager to it without
 * animation, sets the label to bold gray_100, and disposes that position's fragment if it is an
 * added ReloadableTabPage. Unselecting sets the label back to regular gray_30 and, in the
 * activity's lifecycle scope, initializes the fragment for the view model's current tab if it is
 * Initializable.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout
import com.norlanor.presenter.community.CommunityActivity
import kotlinx.coroutines.launch

class CommunityTabListener(private val activity: CommunityActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab with no custom view is ignored entirely, since the label styling needs that view.
        val customView = tab?.customView ?: return
        activity.binding.pager.setCurrentItem(tab.position, false)
        val binding = ItemCommunityTabBinding.bind(customView)
        binding.text.setTextAppearance(R.style.Pretendard_Main_S_Bold)
        binding.text.setTextColor(
            activity.resources.getColor(
                R.color.gray_100,
                null
            )
        )

        activity.adapter.getFragment(tab.position).let { fragment ->
            if (fragment is ReloadableTabPage && fragment.isAdded) {
                fragment.dispose()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            ItemCommunityTabBinding.bind(it).run {
                text.setTextAppearance(R.style.Pretendard_Main_S_Regular)
                text.setTextColor(activity.resources.getColor(R.color.gray_30, null))
            }

            activity.lifecycleScope.launch {
                // Looks up the fragment by the view model's currentTab, not by the position of the
                // tab being unselected.
                val fragment = activity.adapter.getFragment(activity.viewModel.currentTab)
                if (fragment is Initializable) {
                    fragment.initialize()
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
