package unnamed

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/** Sologram posts as the feed screen loads them (a post and its author's older ones, or an author's page). */
data class SologramFeedPage(val feeds: List<SologramEntity.DetailFeed>?)

/** The member a sologram feed belongs to, with the reactions their posts got last. */
data class SologramProfile(
    @SerializedName("user") val user: SologramEntity.User,
    @SerializedName("recent_reactions") val recentReactions: List<SologramEntity.Reaction>?
)
