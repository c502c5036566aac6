/*
 * Adapter for a tag search list. The first row is a category section, the second a filter select
 * box, and the rest are tag rows; the last row becomes an empty view when it holds the marker
 * item. The category row is refilled from the current intro. Tag rows read from a position-keyed
 * cache that setIntro rewrites. Creating the type-0 holder also builds the binders handed to tag
 * rows, so tag rows created before it get null handlers.
 */
package unnamed

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class SologramTagAdapter(
        val listener: SelectListener,
) : ListAdapter<SologramEntity.SearchMetadataTag, BaseViewHolder<*>>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SologramEntity.SearchMetadataTag>() {
            override fun areItemsTheSame(
                    oldItem: SologramEntity.SearchMetadataTag,
                    newItem: SologramEntity.SearchMetadataTag,
            ): Boolean {
                // Identity and contents both use full equality, so any field change counts as a
                // different item rather than an update of the same one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: SologramEntity.SearchMetadataTag,
                    newItem: SologramEntity.SearchMetadataTag,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Handed to each tag row on bind, so a change reaches a row only when it is rebound.
     */
    var tagFilter: String = "all"

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Position 0 is matched before the last-position case, so a single-row list still gets
            // the category type at position 0.
            0 -> 0
            1 -> 1
            itemCount - 1 -> when (differ.getCurrentList()?.storage?.get(position)?.name) {
                "header_view_empty_view" -> 3
                else -> 2
            }
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        // With no list yet, or an empty one, one row is still reported so the category row at
        // position 0 is shown.
        val storage = differ.getCurrentList()?.storage ?: return 1
        return if (storage.itemCount() == 0) 1 else storage.itemCount()
    }

    /**
     * One flag shared by every tag row holder this adapter creates.
     */
    val loadingFlag = AtomicBoolean(false)

    @JvmField
    var intro: SologramEntity.SearchIntro? = null

    fun setIntro(newIntro: SologramEntity.SearchIntro) {
        // Only a changed intro rewrites the cache. Each cached tag is rebuilt with its last value
        // recomputed from whether newIntro.myTag contains its name.
        if (intro != newIntro) {
            intro = newIntro
            tagCache.keys.forEach { key ->
                tagCache[key]?.let { tag ->
                    tagCache[key] = SologramEntity.SearchMetadataTag(
                            tag.name,
                            tag.thumbnail,
                            tag.postCount,
                            newIntro.myTag.contains(tag.name),
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        return when (viewType) {
            0 -> ContentLoader(ViewInflater.inflate(parent, R.layout.holder_sologram_search_tag_category, parent, false)).also {
                // Both binders are stored on the adapter and given to tag row holders created
                // afterwards.
                categoryBinder = CategoryBinder(parent, it, this)
                emptyBinder = EmptyBinder(parent, it)
            }
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.holder_sologram_search_select_box, parent, false)
                val holder = SearchTagViewHolder(view)
                // Every select box view must exist before the radio group listener is wired
                var missingId = R.id.select_box_all
                if (ViewFinder.findChild(R.id.select_box_all, view) as AppCompatRadioButton? != null) {
                    missingId = R.id.select_box_other_gender
                    if (ViewFinder.findChild(R.id.select_box_other_gender, view) as AppCompatRadioButton? != null) {
                        missingId = R.id.select_box_radio_group
                        val radioGroup = ViewFinder.findChild(R.id.select_box_radio_group, view) as RadioGroup?
                        if (radioGroup != null) {
                            view as ConstraintLayout
                            radioGroup.setOnCheckedChangeListener(SelectBoxCheckedListener(listener, holder))
                            holder.onFilterChanged = AdapterCallback(this, 1)
                            return holder
                        }
                    }
                }
                ExceptionHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                return null
            }
            /** "header_view_empty_view" 가진 포지션에서는 getItemViewType 에서 3을 반환하기 때문에 바인딩 X */
            3 -> EmptyViewHolder(ViewInflater.inflate(parent, R.layout.holder_sologram_search_empty, parent, false))
            else -> SologramTagViewHolder(ViewInflater.inflate(parent, R.layout.holder_sologram_search_tags, parent, false), loadingFlag).apply {
                clickHandler = categoryBinder
                thumbnailLoader = emptyBinder
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // Each holder's own attach and detach hooks run after the default handling.
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    var categoryBinder: CategoryBinder? = null
    var emptyBinder: EmptyBinder? = null
    val tagCache = HashMap<Int, SologramEntity.SearchMetadataTag?>()
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ContentLoader) {
            val currentIntro = intro
            val binding = holder.binding
            // Containers are cleared and refilled only when the intro differs from the one this
            // holder last showed, so rebinding the same intro keeps the existing tag views.
            if (currentIntro != holder.boundIntro) {
                holder.boundIntro = currentIntro
                val todayHotContainer = binding.todayHotContainer
                val myTagContainer = binding.myTagContainer
                todayHotContainer.removeAllViews()
                myTagContainer.removeAllViews()
                // Today-hot tags are added with false as the third argument and the user's own
                // tags with true.
                currentIntro?.todayHot?.forEach { tag ->
                    holder.addTag(todayHotContainer, tag, false)
                }
                currentIntro?.myTag?.forEach { tag ->
                    holder.addTag(myTagContainer, tag, true)
                }
            }
        } else if (position > 1 && holder is SologramTagViewHolder) {
            // Positions 0 and 1 are the fixed rows, so only later positions bind tag data.
            with(holder) {
                try {
                    getItem(position)?.let {
                        // The first item bound at a position is cached and later binds reuse it,
                        // so rows show the copies that setIntro rewrites.
                        if (tagCache[position] == null) {
                            tagCache[position] = getItem(position)
                        }
                        tagFilter = this@SologramTagAdapter.tagFilter
                        setData(tagCache[position])
                        // The bookmark callback captures this row's position.
                        bookmarkHandler = BookmarkClickCallback(this@SologramTagAdapter, position)
                    } ?: resetViews()
                } catch (e: Exception) {
                    // Any failure while binding resets the row's views, the same as a null item.
                    resetViews()
                }
            }
        }
    }
}
