/*
 * Replaces the pager's profiles with each newly observed list and redraws it, then restyles the
 * activity from the profile now shown.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

class InterestMessageObserver(private val activity: ReceiveInterestMessageActivity) : suspend (List<Profile>) -> Unit {

    override suspend fun invoke(messages: List<Profile>) {
        with(activity.pagerAdapter) {
            profiles.clear()
            profiles.addAll(messages)
            notifyDataSetChanged()
        }
        // This runs after the adapter reset so the skin follows the new list.
        activity.applySkinOfCurrentProfile()
    }
}
