/*
 * Loads the community tab list from the view model and, on the first load only, fills the
 * adapter's fragment list from fragmentsByTab by tab identifier. It then writes each tab's name
 * and badge into the custom view at the same index of the tab layout, and hides the loading view.
 * A null response returns before any of this, and an unknown-host failure shows the loading view.
 */
package unnamed

import android.util.Log
import android.view.View
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Pair

/**
 * 커뮤니티 탭 목록을 불러와 탭 프래그먼트와 탭 뷰를 구성한다
 */
suspend fun CommunityFragment.fetchTabs() {
    try {
        val tabsRes = viewModel.getTabs()?.tabs ?: return

        with(adapter) {
            if (fragments.size == 0) {
                tabsRes.forEach { tab ->
                    fragmentsByTab[tab.identifier]?.let {
                        fragments.add(Pair(tab.identifier!!, it))
                    }
                    notifyDataSetChanged()
                }
            }
        }

        tabsRes.forEachIndexed { index, tab ->
            binding.tab.getTabAt(index)?.customView?.let { customView ->
                val tabItemBinding = TabItemBinding.bind(customView)
                tabItemBinding.title.text = tab.name
                tabItemBinding.badge.visibility = if (tab.badge == 0) View.GONE else View.VISIBLE
            }
        }

        binding.loadingView.visibility = View.GONE
    } catch (e: UnknownHostException) { // 네트워크에 연결되지 않았을 때
        binding.loadingView.visibility = View.VISIBLE
    } catch (e: Exception) {
        // The catch-all would otherwise swallow coroutine cancellation, so it is rethrown and the
        // coroutine still stops.
        if (e is CancellationException) throw e
        Log.e("CommunityFragment", "onViewCreated: exception", e)
    }
}
