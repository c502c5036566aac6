/*
 * Connects MyVideoViewModel's LiveData to the my-video screen binding. Room changes and page
 * events go to prebuilt observers, badge counts update tab badges, and the selected tab moves the
 * view pager. In the other direction, a tab listener tells the current page fragment to handle its
 * FAB, and shows myVideoFab only when that page is a MyVideoListFragment. observe wires the
 * LiveData, and setEventObserver adds the tab listener to the TabLayout.
 */
package com.DorvaLia.videofeed.bridge

import a5.RoomChangeObserver
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import b9.VideoFeedPageFragment
import c5.FragmentVideoFeedMyBinding
import com.DorvaLia.videofeed.base.BaseBridge
import com.google.android.material.tabs.TabLayout
import h9.MyVideoListFragment
import j9.MyVideoViewModel
import l5.BindingObserver
import y8.MyVideoPagerAdapter

class VideoFeedMyFragmentBridge(
    b: FragmentVideoFeedMyBinding,
    viewModel: MyVideoViewModel
) : BaseBridge<FragmentVideoFeedMyBinding, MyVideoViewModel>(b, viewModel) {

    private val tabObserver = RoomChangeObserver(b, 5)
    private val pageObserver = BindingObserver(1, b, this)
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun a() {}
        override fun b(tab: TabLayout.Tab?) {
            // Let the page fragment react and show the FAB only on the my-video list page
            if (tab != null) {
                val page = tab.position

                // If the adapter is not a MyVideoPagerAdapter, or findPage returns nothing, both
                // the fragment call and the FAB visibility are skipped.
                val adapter = host.viewPager.adapter as? MyVideoPagerAdapter
                adapter?.findPage(page)?.let {
                    val fragment = it.fragment
                    // Unlike the as? cast of the adapter, this cast throws if the page holds a
                    // fragment that is not a VideoFeedPageFragment.
                    val pageFragment = fragment as VideoFeedPageFragment
                    // handleFabButton runs only while the fragment is added, but the FAB
                    // visibility below is updated either way.
                    if (pageFragment.isAdded) {
                        pageFragment.handleFabButton()
                    }

                    b.myVideoFab.visibility = if (fragment is MyVideoListFragment) View.VISIBLE else View.GONE
                }
            }
        }
        override fun c(tab: TabLayout.Tab?) {}
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        viewModel.roomChanged.observe(lifecycleOwner, tabObserver)
        viewModel.pageEvent.observe(lifecycleOwner, pageObserver)
        // The tab is looked up by the emitted item's tab.index; if no tab exists at that index,
        // the badge update is skipped.
        viewModel.badgeCount.observe(lifecycleOwner) {
            (host.tabBar.tabLayout as TabLayout).getTabAt(it.tab.index)?.let { tab ->
                updateTabBadge(tab, it.count)
            }
        }
        viewModel.selectedTab.observe(lifecycleOwner) {
            // The view pager follows the selected index; this runs alongside tab selections made
            // in the tab bar.
            host.viewPager.currentItem = it.index
        }
    }

    override fun setEventObserver(lifecycleOwner: LifecycleOwner) {
        (host.tabBar.tabLayout as TabLayout).addOnTabSelectedListener(tabListener)
    }

    companion object {
        fun updateTabBadge(tab: TabLayout.Tab, count: Int) {
            // A zero or negative count removes the badge. For example, a count of 3 creates or
            // reuses the badge with a pink background, white text and the number 3.
            if (count <= 0) {
                tab.removeBadge()
            } else {
                tab.orCreateBadge.apply {
                    val color = Color.parseColor("#ff386e")
                    backgroundColor = color
                    val badgeTextColorValue = Color.parseColor("#ffffff")
                    badgeTextColor = badgeTextColorValue
                    number = count
                }
            }
        }
    }
}
