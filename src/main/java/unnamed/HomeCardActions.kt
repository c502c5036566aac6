package unnamed

import android.content.Context
import com.norlanor.dorvalia.data.entity.home.CheckInUser
import com.norlanor.dorvalia.data.entity.home.MarkerUser

/** Opens a member's profile page, as the home cards do (the referrer and event name travel with it). */
fun Context.openProfile(userIdx: Int, referFrom: String?, eventFrom: String?) {
    startActivity(ProfileActivityContract.createIntent(this, ProfileArgs(referFrom, userIdx, eventFrom)))
}

// The home cards open a profile under the member's idx, named after their section (as the live card does with
// select_live_card / home_live_card).
val MarkerUser.profileId: Int get() = idx
val MarkerUser.fetchFeedId: String get() = "select_marker_card"
val MarkerUser.fetchEvent: String get() = "home_marker_card"
val CheckInUser.profileId: Int get() = idx
val CheckInUser.fetchFeedId: String get() = "select_checkin_card"
val CheckInUser.fetchEvent: String get() = "home_checkin_card"
