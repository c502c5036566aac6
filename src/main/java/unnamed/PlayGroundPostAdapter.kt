/*
 * Shows the posts of the playground's community row as cards. The adapter is a ListAdapter, so it
 * compares each newly submitted list with the old one through DIFF and rebinds only the rows that
 * changed. onCreateViewHolder inflates the card, looks up its views once into a CardContentBinding
 * and wraps them with the card and its photo card. onBindViewHolder fills those views from the
 * post at that position and hands taps to onPostClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity

/** The community row's post: title, writer, time and the post's photo when it has one. */
class CardContentBinding(
    val root: ConstraintLayout,
    val textTitle: TextView,
    val textNickname: TextView,
    val textInfo: TextView,
    val imagePhoto: ImageView
)

/** The posts of the playground's community row; a tap hands the post to [onPostClick]. */
class PlayGroundPostAdapter(val onPostClick: (PlayGroundCommunity.PlayGroundPost) -> Unit) :
    ListAdapter<PlayGroundCommunity.PlayGroundPost, PlayGroundPostViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayGroundPostViewHolder {
        // The layout's root must be a CardView, or this cast throws when the first row is created.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.item_playground_community_post, parent, false) as CardView
        // Every id looked up here must exist in item_playground_community_post; the !! makes a
        // missing view fail at creation rather than later at bind.
        val content = CardContentBinding(
            card.findViewById(R.id.layout_content)!!,
            card.findViewById(R.id.text_title)!!,
            card.findViewById(R.id.text_nickname)!!,
            card.findViewById(R.id.text_description)!!,
            card.findViewById(R.id.image_photo)!!
        )
        return PlayGroundPostViewHolder(CardBinding(card, card.findViewById(R.id.card_photo)!!, content), onPostClick)
    }

    override fun onBindViewHolder(holder: PlayGroundPostViewHolder, position: Int) {
        val post = getItem(position)
        holder.binding.contentBinding.run {
            textTitle.text = post.title
            textNickname.text = post.user.nickname
            textInfo.text = post.postTimeInfo
            // Visibility is set on every bind because holders are recycled: a post without a photo
            // that reuses a holder which showed one must hide the photo card again.
            holder.binding.secondaryCard.isVisible = post.postPhotoUrl != null
            if (post.postPhotoUrl != null) imagePhoto.loadImage(post.postPhotoUrl)
        }
        // The listener is replaced on each bind, so the lambda captures this bind's post and a
        // recycled card opens the post it now shows.
        holder.binding.primaryCard.setOnClickListener { holder.onPostClick(post) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PlayGroundCommunity.PlayGroundPost>() {
            // Rows are matched by idx. A post whose idx is unchanged but whose fields differ is
            // rebound in place rather than removed and inserted.
            override fun areItemsTheSame(a: PlayGroundCommunity.PlayGroundPost, b: PlayGroundCommunity.PlayGroundPost) = a.idx == b.idx
            // Contents are compared with equals, so any field that equals covers triggers a
            // rebind.
            override fun areContentsTheSame(a: PlayGroundCommunity.PlayGroundPost, b: PlayGroundCommunity.PlayGroundPost) = a == b
        }
    }
}
