/*
 * Shows a list mixing header and content rows in a RecyclerView. getItemViewType maps each entry
 * of items to a ViewType code, onCreateViewHolder builds the matching holder from that code, and
 * onBindViewHolder casts the entry back to the type that holder expects.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

class IdealTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ViewType(val type: Int) {
        HEADER(0),
        ITEM(1)
    }

    /**
     * Callers fill this list directly; every entry must be a HeaderItem or a ContentItem, since
     * any other type reaches the unreachable branch.
     */
    val items: ArrayList<ItemType> = arrayListOf()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem -> ViewType.HEADER.type
            is ContentItem -> ViewType.ITEM.type
            else -> {
                Assertions.unreachable()
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdealTypeHeaderViewHolder) {
            holder.setData(items[position] as HeaderItem)
        } else if (holder is ContentViewHolder) {
            // Content data is wrapped in BannerData.SelfBannerItem before it is passed to
            // ContentViewHolder.
            holder.setData(BannerData.SelfBannerItem((items[position] as ContentItem).data))
        }
    }

    /**
     * The return type is nullable: an unknown viewType ends in the null branch after
     * IllegalState.fail is called.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when {
            viewType == ViewType.HEADER.type -> IdealTypeHeaderViewHolder(
                LayoutInflaters.inflate(
                    parent,
                    R.layout.holder_ideal_type_header,
                    parent,
                    false
                )
            )
            viewType == ViewType.ITEM.type -> ContentViewHolder(
                ItemContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), true
            )
            else -> {
                IllegalState.fail("Invalid view type")
                null
            }
        }
    }
}
