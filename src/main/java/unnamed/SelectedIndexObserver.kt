package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

/** Turns the received-letter pager to the view model's selected letter (after one is answered). */
class SelectedIndexObserver(private val activity: ReceiveInterestMessageActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        if (index < 0) return
        activity.binding.viewpager.setCurrentItem(index, false)
        activity.applySkinOfCurrentProfile()
    }
}
