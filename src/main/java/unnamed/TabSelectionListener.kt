/*
 * Keeps a TabLayout with custom tab views in step with the host fragment's ViewPager. Selecting a
 * tab jumps the pager to it without animation, restyles its title, and disposes the page if it is
 * an added ReloadableTabPage. Unselecting a tab restyles its title and launches the host's
 * refreshTabs.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

// Custom tab listener
class TabSelectionListener(val fragmentHost: AllCardMultiFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs without a custom view are ignored, so the pager does not move for them.
        val customView = tab?.customView ?: return

        // Set the current page in ViewPager
        fragmentHost.binding.viewPager.setCurrentItem(tab.position, false)

        // Update text appearance
        TabItemBinding.bind(customView).title.apply {
            setTextAppearance(R.style.Pretendard_Main_S_Bold)
            setTextColor(
                fragmentHost.resources.getColor(R.color.gray_100, null)
            )
        }

        // Dispose any releasable fragments
        val fragment = fragmentHost.adapter.getFragment(tab.position)
        if (fragment != null && fragment.isAdded) {
            (fragment as? ReloadableTabPage)?.dispose()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { customView ->
            TabItemBinding.bind(customView).title.apply {
                setTextAppearance(R.style.Pretendard_Main_S_Medium)
                setTextColor(
                    fragmentHost.resources.getColor(R.color.gray_30, null)
                )

                // Runs in the host's lifecycleScope, so the refresh is cancelled if the host is
                // destroyed.
                fragmentHost.lifecycleScope.launch {
                    fragmentHost.refreshTabs()
                }
            }
        }

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No action needed
    }
}
