package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

class InterestMessageObserver(private val activity: ReceiveInterestMessageActivity) {

    suspend fun update(messages: List<Profile>) {
        with(activity.pagerAdapter) {
            // Replaces the whole list before notifying, so the adapter never sees a partial
            // update.
            profiles.clear()
            profiles.addAll(messages)
            notifyDataSetChanged()
        }
        // Runs after the adapter refresh so the skin matches the now-current profile.
        ReceiveInterestMessageActivity.applySkinOfCurrentProfile(activity)
    }
}
