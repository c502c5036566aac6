/*
 * Fetches the community tabs through the activity's view model and renders them. It fills the tab
 * adapter once, then sets each tab's label and badge marker. An unknown host shows the error view,
 * and other exceptions are only logged.
 */
package unnamed

import android.util.Log
import android.view.View
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.presenter.community.CommunityActivity
import java.net.UnknownHostException

class CommunityFetchTabsJob(private val activity: CommunityActivity) {

    suspend operator fun invoke() {
        try {
            val response: CommunityEntity.TabsResponse? = activity.viewModel.getTabs()
            // A null response or null tab list leaves the UI untouched, including errorView.
            response?.tabs?.let { tabs ->
                if (activity.adapter.fragments.isEmpty()) {
                    tabs.forEach {
                        activity.fragments[it.identifier]?.let { fragment ->
                            activity.adapter.fragments.add(it.identifier to fragment)
                        }
                        activity.adapter.notifyDataSetChanged()
                    }
                }
                // Tabs are matched to the layout by position, and a missing layout tab or custom
                // view is skipped.
                tabs.forEachIndexed { index, tab ->
                    val tabLayout = activity.binding.tabLayout.getTabAt(index)
                    tabLayout?.customView?.run {
                        ItemCommunityTabBinding.bind(this).run {
                            text.text = tab.name
                            // A badge of 0 hides the marker, and any other value shows it.
                            newImageView.visibility = if (tab.badge == 0) View.GONE else View.VISIBLE
                        }
                    }
                }
                activity.binding.errorView.visibility = View.GONE
            }
        } catch (e: UnknownHostException) {
            activity.binding.errorView.visibility = View.VISIBLE
        } catch (e: Exception) {
            Log.e("CommunityFragment", "onViewCreated: exception", e)
        }
    }
}
