/*
 * Tracks the RecyclerView scroll state: each change cancels the view's pending scroll callback,
 * publishes the new state through AppStates, and pauses off-screen cards once scrolling stops.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.todaycard.view.TodayCardMainView

class TodayCardScrollListener(
	val view: TodayCardMainView
) : RecyclerView.OnScrollListener() {

	var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		view.mainHandler.removeCallbacks(view.scrollListener)
		scrollState = newState
		AppStates.scrollStateStore.value.setValue(newState)

		if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
			view.pauseOffscreenCards()
		}
	}
}
