package unnamed

import android.view.View
import kotlinx.coroutines.delay

/** Once the rating card is on screen, its tooltip bubble shows for 3 s and then hides. */
class RateCardAttachCoroutine(private val holder: RateUserViewHolder, private val completion: Any?) {
    suspend operator fun invoke() {
        delay(3000L)
        holder.binding.tooltipLayout.container.visibility = View.GONE
    }
}
