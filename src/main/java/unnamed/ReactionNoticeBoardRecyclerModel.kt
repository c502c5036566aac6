/*
 * Immutable data for one recycler row; reactionIdx defaults to -1, and text fields default to
 * empty strings.
 */
package unnamed

import android.text.SpannableStringBuilder

data class ReactionNoticeBoardRecyclerModel(
  val viewType: Int,
  val reactionIdx: Int = -1,
  val textBuilder: SpannableStringBuilder,
  val timeContext: String = "",
  val imageUrl: String = "",
  val onClick: ((Int) -> Unit)? = null,
)
