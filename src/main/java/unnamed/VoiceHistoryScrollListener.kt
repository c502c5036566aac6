/*
 * Starts loading the next history page when a fling settles at the end of the list. Nothing
 * happens while the view model reports loading or when the next cursor is null or empty. Otherwise
 * it shows the loading view, sets the loading flag and posts a PageLoadRunnable on the main thread
 * after 1500 ms.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity

class VoiceHistoryScrollListener(private val activity: VoiceChatHistoryPeopleWithMeActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.viewModel.isLoading.get())
            return

        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            val data = activity.viewModel.historyState.value ?: return
            val next = data.next
            if (next == null || next.length == 0)
                return
            val layoutManager = activity.binding.recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // This fires only when the last item is visible; for example, with 20 items it
                // fires once position 19 shows.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    activity.binding.loading.visibility = View.VISIBLE
                    activity.viewModel.isLoading.set(true)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(PageLoadRunnable(activity, next), 1500)
                }
            }
        }
    }
}
