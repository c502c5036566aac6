/*
 * Applies each emitted today-card state to the fragment's views. With a model, the error view is
 * hidden and either the card tabs are shown, or the tabs are hidden and the receive-off view is
 * shown only for the receive-off reason. With no model, an error reveals the error view.
 */
package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.card.card.NotRecvCaseEnum

class TodayCardsObserveContinuation(val fragment: TodayCardFragment) : suspend (TodayCardMainState) -> Unit {
    override suspend fun invoke(state: TodayCardMainState) {
        val todayMainCards = state.model
        val error = state.error
        // Makes no view changes at all while the fragment is not added.
        if (!fragment.isAdded) return
        if (todayMainCards != null) {
            fragment.binding.errorView.visibility = View.INVISIBLE
            // The model must carry a not-received reason; a null one throws here.
            val notReceivedReason = todayMainCards.notReceivedReason!!
            val showTab = notReceivedReason.showTab
            val q = fragment.binding
            when (showTab) {
                true -> {
                    q.cardTabView.visibility = View.VISIBLE
                    q.cardTabView.data = todayMainCards
                    q.receiveOffView.visibility = View.GONE
                }
                else -> {
                    q.cardTabView.visibility = View.INVISIBLE
                    q.receiveOffView.visibility =
                        if (todayMainCards.notReceivedReason!!.reasonCase == NotRecvCaseEnum.CASE_RECV_OFF) View.VISIBLE else View.GONE
                }
            }
            // A model takes precedence, so an error in the same state is ignored.
            return
        }
        // With neither a model nor an error, every view keeps its current visibility.
        if (error != null)
            fragment.binding.errorView.visibility = View.VISIBLE
    }
}
