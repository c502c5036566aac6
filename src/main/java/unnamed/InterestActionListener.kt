package unnamed

import com.norlanor.dorvalia.data.entity.profile.Profile

/** What the letters row of the all-card list (InterestedCardViewHolder) reports to its screen. */
interface InterestActionListener {
    fun onHeartClick(profile: Profile)

    fun onItemClick(profile: Profile, position: Int)

    fun onItemsRangeChanged(userIdx: Int, position: Int, size: Int)
}
