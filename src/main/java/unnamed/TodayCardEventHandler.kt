/*
 * Suspend handler that turns each Event into UI feedback on the given fragment: a toast, a coin
 * toast, or showing the event's data.
 */
package unnamed

import com.DorvaLia.R

class TodayCardEventHandler(private val fragment: TodayCardFragment) : suspend (Event) -> Unit {

    override suspend fun invoke(event: Event) {
        when (event) {
            is Event.ShowToast -> {
                fragment.toaster.show(
                    message = event.message, imgType = event.type
                )
            }

            is Event.GetCoin -> {
                // The message is the string resource formatted with event.coin, shown with the
                // "coin" image type.
                fragment.toaster.show(
                    imgType = "coin", message = fragment.getString(
                    R.string.view_get_coin_msg, event.coin
                )
                )
            }

            is Event.CandyNotEnough -> {
                event.data.show(fragment.requireContext())
            }
        }
    }
}
