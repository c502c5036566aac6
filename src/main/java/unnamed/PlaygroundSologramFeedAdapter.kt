/*
 * Shows sologram feed thumbnails as squares a quarter of the screen wide, with a blur overlay on
 * items flagged showMore. Binding sizes each square and loads its photo, and each created holder
 * gets a throttled tap that runs the link of the item at its current position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologramFeed

class PlaygroundSologramFeedAdapter(
    private val items : List<PlayGroundSologramFeed>
) : RecyclerView.Adapter<PlaygroundSologramFeedAdapter.ViewHolder>(){
    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        val imageView : AppCompatImageView = view.findViewById(R.id.iv_playground_sologram_sub_image)!!
        val blurView : ConstraintLayout = view.findViewById(R.id.tv_playground_sologram_sub_blur)!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Integer division, so a 1080 px wide screen gives 270 px squares; this is set again on
        // every bind because holders are reused.
        val itemGap = holder.itemView.context.resources.displayMetrics.widthPixels /4
        holder.imageView.layoutParams = holder.imageView.layoutParams.let {
            it.width = itemGap
            it.height = itemGap
            it
        }
        holder.imageView.loadImage(item.photo , centerCrop = true)
        // This sets the overlay both ways, so a reused holder does not keep the previous item's
        // overlay.
        holder.blurView.isVisible = item.showMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflated = parent.inflate(R.layout.item_playground_sologram_sub, false)
        return ViewHolder(inflated).apply {
            // a tap runs the thumbnail's link, as the playground's other rows do
            itemView.onThrottledClick(700) {
                // The position is read at tap time, and getOrNull skips a tap while the holder has
                // no position (-1); taps within 700 ms of the last handled one are ignored.
                items.getOrNull(bindingAdapterPosition)?.let { openPlayGroundUrl(it.url, itemView.context) }
            }
        }
    }
}
