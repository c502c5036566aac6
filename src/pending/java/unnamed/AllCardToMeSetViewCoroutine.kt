package unnamed

import com.norlanor.presenter.allcard.adapter.holder.AllCardToMeViewHolder
import kotlinx.coroutines.delay

/**
 * 3초를 기다린 뒤 View 를 다시 그려주는 코루틴
 */
suspend fun setAllCardToMeView(holder: AllCardToMeViewHolder) {
    // delay suspends rather than blocks; cancelling the caller within 3 seconds skips refresh.
    delay(3000)
    holder.refresh()
}
