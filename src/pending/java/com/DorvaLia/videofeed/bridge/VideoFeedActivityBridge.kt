/*
 * Connects the video feed screen's binding to its ViewModel and pauses or resumes the video list
 * on the current pager page as the lifecycle stops and starts and as tabs change. observe turns
 * ViewModel emissions into tab titles, the tab badge and toolbar visibility, and setEventObserver
 * registers the tab listener. Every page lookup goes through getPagerAdapter, so these steps do
 * nothing when there is no matching adapter.
 */
package com.DorvaLia.videofeed.bridge

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import c5.VideoFeedMainBinding
import com.DorvaLia.ui.components.badge.DotBadgeView
import com.DorvaLia.videofeed.base.BaseBridge
import com.DorvaLia.videofeed.ui.VideoFeedListType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import f9.VideoFeedTabState
import j9.VideoFeedViewModel
import y8.VideoFeedPagerAdapter

class VideoFeedActivityBridge(
    host: VideoFeedMainBinding,
    viewModel: VideoFeedViewModel
) : BaseBridge<VideoFeedMainBinding, VideoFeedViewModel>(host, viewModel) {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun doOnStart() {
        // Only the page currently shown is resumed and told it left the background; other pages
        // are not touched here.
        val position = host.viewPager.currentItem
        getPagerAdapter()?.getPage(position)?.let {
            (it.content as VideoFeedListType?)?.let { list ->
                list.resumeVideo()
                list.onBackgroundChanged(false)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun doOnStop() {
        val position = host.viewPager.currentItem
        getPagerAdapter()?.getPage(position)?.let {
            (it.content as VideoFeedListType?)?.let { list ->
                list.pauseVideo()
                list.onBackgroundChanged(true)
            }
        }
    }

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        // Resumes the newly selected page's list, while onTabUnselected below pauses the page
        // being left.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                getPagerAdapter()?.getPage(position)?.let {
                    (it.content as VideoFeedListType?)?.let { list ->
                        list.resumeVideo()
                        // Drop the badge shown on the selected tab
                        removeBadge()
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            getPagerAdapter()?.getPage(tab!!.position)
                ?.let { (it.content as VideoFeedListType?)?.pauseVideo() }
        }
    }

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Returns null when the pager has no adapter or one of another type, which makes every caller
     * here a no-op.
     */
    fun getPagerAdapter() = host.viewPager.adapter as? VideoFeedPagerAdapter

    override fun observe(lifecycleOwner: LifecycleOwner) {
        viewModel.also {
            it.tabBadgeState.observe(lifecycleOwner) {
                // Each emission must be a VideoFeedTabState, since the cast throws otherwise.
                val bindings = (it as VideoFeedTabState)
                host.let { binding ->
                    val tabBinding = binding.badgeTab
                    // The mediator is created and attached on the first tabBadgeState emission only.
                    // Titles are fixed: position 0 is "Today" and every other position is "LIVE".
                    tabMediator = tabMediator ?: TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager
                    ) { tab, position ->
                        tab.text = if (position == 0) "Today" else "LIVE"
                    }.apply { attach() }

                    // The badge is hidden for null, empty or "0" text, while "3", for example,
                    // shows it; the text is set in every case.
                    bindings.badgeInfo.text().let { newItems ->
                        (tabBinding.badge as DotBadgeView).let {
                            it.visibility =
                                if (newItems.isNullOrEmpty() || newItems == "0") View.GONE
                                else View.VISIBLE
                        }
                        (tabBinding.badge as DotBadgeView).text = newItems
                    }
                }
            }

            // The two toolbar events only toggle visibility of the toolbar components and ignore
            // their payload.
            it.hideToolbarEvent.observe(lifecycleOwner) {
                host.toolbarComponents.visibility = View.GONE
            }

            it.showToolbarEvent.observe(lifecycleOwner) {
                host.toolbarComponents.visibility = View.VISIBLE
            }
        }
    }

    override fun setEventObserver(lifecycleOwner: LifecycleOwner) {
        // Tab changes reach the pager pages only through this listener, so pausing and resuming on
        // tab change depend on this call.
        host.tabLayout.addOnTabSelectedListener(tabSelectionListener)
    }
}
