/*
 * Paged adapter that shows detail feed items as images. onCreateViewHolder inflates the feed
 * layout and finds the image child. It wraps both in a binding and a FeedViewHolder, then sets a
 * click listener that is given the holder and this adapter. onBindViewHolder loads the item's
 * contentUrl into that image. DIFF_CALLBACK matches items by feedIdx and compares their contents
 * by equality.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

class DetailFeedAdapter(
        val listener: ResultDispatcher2
) : ListItemHolder<SologramEntity.DetailFeed>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with no parent, so the root's width and height attributes are not
        // turned into layout params here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_sologram, null, false)
        val image = ViewFinder.findChildView(R.id.feed_image, view) as ImageView?
        if (image != null) {
            val feedViewHolder = FeedViewHolder(ViewHolderSologramBinding(view as ConstraintLayout, image))
            val clickListener = FeedClickListener(feedViewHolder, this)
            feedViewHolder.itemView.setOnClickListener(clickListener)
            return feedViewHolder
        }
        // If the image view is missing, creation fails and the message names the missing resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feed_image))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder  as FeedViewHolder
        val contentUrl = getItem(position).contentUrl
        if (contentUrl != null) {
            CroppedImageLoader.loadImageWithDefaults(holder.binding.image, contentUrl, {  }, 2)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<SologramEntity.DetailFeed>() {
            override fun areContentsTheSame(oldItem: SologramEntity.DetailFeed, newItem: SologramEntity.DetailFeed): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SologramEntity.DetailFeed, newItem: SologramEntity.DetailFeed): Boolean {
                return oldItem.feedIdx == newItem.feedIdx
            }
        }
    }
}
