/*
 * Shows SelfMeetingItem rows in a diffed list. Each bind fills the nickname, title, like count and
 * profile image from the item at that position, then wires the row and like-count clicks to the
 * two constructor callbacks with that same item. DiffUtil matches rows by idx, so an item that
 * keeps its idx but changes a field is rebound in place rather than removed and inserted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.Glide

/** Today's self introductions: a click on a row opens it, a click on its like count asks to (de)activate likes. */
class SelfMeetingAdapter(
    private val onItemClick: (SelfMeetingItem) -> Unit,
    private val onItemLikeCountClick: (SelfMeetingItem) -> Unit
) : ListAdapter<SelfMeetingItem, SelfMeetingAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageProfile: ImageView = view.requireViewById<ImageView>(R.id.image_profile)
        val textNickname: TextView = view.requireViewById<TextView>(R.id.text_nickname)
        val textTitle: TextView = view.requireViewById<TextView>(R.id.text_title)
        val textLikeCount: TextView = view.requireViewById<TextView>(R.id.text_like_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_self_meeting, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null user shows an empty nickname rather than the text "null".
        holder.textNickname.text = item.user?.nickname.orEmpty()
        holder.textTitle.text = item.title
        holder.textLikeCount.text = item.likeCount.toString()
        // Glide loads only a non-null, non-empty thumbnail; otherwise the run branch clears any
        // pending Glide request and the drawable, so a recycled holder never keeps the previous
        // row's photo.
        item.user?.thumbnail?.takeIf { it.isNotEmpty() }?.let { Glide.with(holder.imageProfile).load(it).into(holder.imageProfile) }
            ?: run {
                Glide.with(holder.imageProfile).clear(holder.imageProfile)
                holder.imageProfile.setImageDrawable(null)
            }
        // Both listeners are set again on every bind, so they capture the item now at this
        // position and not the one the holder first showed.
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.textLikeCount.setOnClickListener { onItemLikeCountClick(item) }
    }

    private object DIFF : DiffUtil.ItemCallback<SelfMeetingItem>() {
        /**
         * idx identifies a row across lists; areContentsTheSame then compares every data-class
         * field, so a change of likeCount alone, say 3 to 4, rebinds just that row.
         */
        override fun areItemsTheSame(oldItem: SelfMeetingItem, newItem: SelfMeetingItem) = oldItem.idx == newItem.idx
        override fun areContentsTheSame(oldItem: SelfMeetingItem, newItem: SelfMeetingItem) = oldItem == newItem
    }
}
