/*
 * A RecyclerView holder for one playground post card, rooted at binding.primaryCard, carrying the
 * post click callback and the card's Context.
 */
package unnamed

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity

class PlayGroundPostViewHolder(
    val binding: CardBinding,
    val onPostClick: (PlayGroundCommunity.PlayGroundPost) -> Unit
) : RecyclerView.ViewHolder(binding.primaryCard) {
    val context: Context = binding.primaryCard.context
}
