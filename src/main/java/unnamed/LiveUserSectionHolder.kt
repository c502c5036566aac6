/*
 * Base row holder for a horizontal strip of live users. Each holder owns one LiveUserAdapter, and
 * construction wires it into the binding's RecyclerView through setupRecyclerView. Callers fill
 * the strip with setItems. The adapter binds each MainLiveUser into a LiveUserItemBinding row,
 * sizing thumbnails from the screen width and starting the row holder's thumbnail animator only
 * when the user has two or more photos.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.data.entity.home.MainLiveViewType

abstract class LiveUserSectionHolder<T>(val binding: LiveUserSectionBinding) :
    BaseViewHolder<T>(binding.root) {

    class LiveUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<MainLiveUser>()

        /**
         * Skips work only when the list is non-empty and equal element by element to newItems.
         * Otherwise it replaces everything: for example, 3 old and 5 new items notify removal at
         * 0..2, then insertion at 0..4.
         */
        fun setItems(newItems: ArrayList<MainLiveUser>) {
            if (items.isNotEmpty() && items == newItems)
                return

            val removedCount = items.size
            items.clear()
            notifyItemRangeRemoved(0, removedCount)
            // This is always 0, because items was just cleared.
            val startPosition = if (items.isEmpty()) 0 else items.size
            items.addAll(newItems)
            val itemCount = items.size
            notifyItemRangeInserted(startPosition, itemCount)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: LiveUserItemBinding =
                LiveUserItemBinding.inflate(LayoutInflater.from(parent.context))
            return LiveUserViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as LiveUserViewHolder
            val item = items[position]
            val isLastItem = position == items.size - 1
            val binding = holder.binding
            val context = holder.context

            // Playground users get larger thumbnails
            val thumbnailSize = if (item.liveType == MainLiveViewType.PLAYGROUND) {
                // On a 1080 px wide screen this gives 270 px for playground users and 216 px for
                // the rest.
                context.resources.displayMetrics.widthPixels / 4
            } else {
                context.resources.displayMetrics.widthPixels / 5
            }
            // Main and sub get the same square size on every bind, because a recycled row may have
            // been sized for the other live type.
            binding.thumbnailMain.layoutParams = binding.thumbnailMain.layoutParams.apply {
                width = thumbnailSize
                height = thumbnailSize
            }
            binding.thumbnailSub.layoutParams = binding.thumbnailSub.layoutParams.apply {
                width = thumbnailSize
                height = thumbnailSize
            }

            // With two or more photos the first two go to main and sub and the animator starts;
            // otherwise the animator stops, sub is hidden (it may hold a recycled row's photo) and
            // only photoUrl is loaded into main.
            if (item.photoUrls.isNotEmpty() && item.photoUrls.size >= 2) {
                binding.thumbnailMain.loadImageWithDefaults(item.photoUrls[0], ImageLoadOptions(1))
                binding.thumbnailSub.loadImageWithDefaults(item.photoUrls[1], ImageLoadOptions(1))
                holder.thumbnailAnimator.start()
            } else {
                holder.thumbnailAnimator.cancel()
                binding.thumbnailSub.alpha = 0f
                binding.thumbnailMain.loadImageWithDefaults(item.photoUrl, ImageLoadOptions(1))
            }

            binding.candy.text = item.point.toString()
            // Taps on the image are throttled to one per 300 ms and passed to UserItemClickAction
            // with this item and holder.
            ClickDebouncer.setOnThrottledClick(binding.imageView, 300L, UserItemClickAction(0, item, holder))
            binding.nickname.text = item.nickname
            binding.age.text = ", " + item.age
            binding.userInfo.text = item.locationString + "\u30fb" + item.job

            // Only the type "live" shows the live badge, and any other value shows the new badge.
            // INVISIBLE keeps the hidden badge's space in the layout.
            if (item.type == "live") {
                binding.liveBadge.visibility = View.VISIBLE
                binding.newBadge.visibility = View.INVISIBLE
            } else {
                binding.liveBadge.visibility = View.INVISIBLE
                binding.newBadge.visibility = View.VISIBLE
            }

            // This is set on every bind because rows are recycled, so only the row at the last
            // position shows see-all.
            binding.seeAll.visibility = if (isLastItem) View.VISIBLE else View.INVISIBLE
            binding.seeAll.setOnClickListener(SeeAllClickListener(holder, 0))
        }
    }

    /**
     * Declared before init so the adapter already exists when setupRecyclerView runs from the
     * constructor.
     */
    val adapter: LiveUserAdapter = LiveUserAdapter()

    init {
        setupRecyclerView()
    }

    open fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@LiveUserSectionHolder.adapter

            val context = itemView.context
            addItemDecoration(SpaceItemDecoration(0, DimensionUtils.dpToPx(8, context).toInt()))

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
}
