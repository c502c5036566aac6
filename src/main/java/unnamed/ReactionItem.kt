package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/** One reaction row of the sologram feed screen, from a SologramEntity.Reaction. */
data class ReactionItem(
    val reactionIdx: Int,
    val reactionId: String,
    val reactedAt: String,
    val reactionMessage: String,
    val reactedUser: SologramEntity.User,
    val showNickNamePrefix: Boolean?,
    val subtitleText: String
)
