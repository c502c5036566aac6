/*
 * Close finishes the activity with its accept count. ShowError toasts the throwable's message.
 */
package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

/** The received-letter screen's answers to its view model's events. */
class EventsObserver(private val activity: ReceiveInterestMessageActivity) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        // An event matching neither branch does nothing.
        when (event) {
            ReceiveInterestMessageViewModel.Close -> activity.finishWithAcceptCount()
            is InterestEvent.ShowError -> activity.toast(event.throwable.message)
        }
    }
}
