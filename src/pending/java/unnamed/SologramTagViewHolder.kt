/*
 * Binds a search hashtag row: setData loads the thumbnail, fills in the formatted name and post
 * count, picks the bookmark icon from the bookmark flag and enables the row. resetViews returns
 * the row to a blank, disabled placeholder state until setData runs again, and onDetach clears the
 * thumbnail image request.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import java.util.concurrent.atomic.AtomicBoolean

class SologramTagViewHolder(
    view: View, val isEnabled: AtomicBoolean
) : BaseViewHolder<SologramEntity.SearchMetadataTag>(view) {
    val binding = SologramSearchTagViewHolderBinding.bind(view)

    var isBookmarked = false
    /**
     * Built on first access, using the context captured when the holder is created.
     */
    val glideOptions by view.context.let { context ->
        lazy { RequestOptions().placeholder(ContextCompat.getDrawable(context, R.color.general_background)) }
    }

    var bookmarkHandler: BookmarkHandler? = null
    var tagFilter = "all"
    var thumbnailLoader: ThumbnailLoader? = null
    var tagClickHandler: TagClickHandler? = null

    override fun onAttach() {}
    override fun onDetach() {
        // Exceptions from clearing the image are swallowed.
        try {
            Glide.with(binding.searchTagsThumbnail).clear(binding.searchTagsThumbnail)
        } catch (e:Exception) {}
    }

    override fun setData(data: SologramEntity.SearchMetadataTag?) {
        // A null tag leaves whatever the row showed before.
        data ?: return

        val id = data.thumbnail
        loadImage(requestManager, id, binding.searchTagsThumbnail, null)

        binding.searchTagsName.text = String.format(itemView.context.getString(R.string.sologram_hash_tag_prefix), data.name)
        binding.searchTagsName.setBackgroundColor(R.color.transparent.color)

        binding.searchTagsCount.text = String.format(itemView.context.getString(R.string.sologram_search_tag_count_format), data.postCount)
        binding.searchTagsCount.setBackgroundColor(R.color.transparent.color)

        // Mirrors the bound tag's bookmark flag on each bind.
        isBookmarked = data.isBookmark

        if(data.isBookmark) {
            binding.searchTagsBookmark.setImageDrawable(R.drawable.sologram_bookmark_fill_icon.drawableRes)
        } else {
            binding.searchTagsBookmark.setImageDrawable(R.drawable.sologram_bookmark_icon.drawableRes)
        }

        binding.searchTagsBookmark.setOnClickListener(SologramTagClickListener(this, data))
        // These enable calls undo resetViews, which disables both the bookmark and the row.
        binding.searchTagsBookmark.isEnabled = true

        //view click
        itemView.setOnClickListener {

        }

        itemView.isEnabled = true
    }

    fun resetViews(){
        itemView.apply {
            binding.searchTagsThumbnail.setImageResource(R.color.general_background) //placeholder
            binding.searchTagsName.text = ""
            binding.searchTagsName.setBackgroundColor(R.color.general_background.color)
            binding.searchTagsCount.text = ""
            binding.searchTagsCount.setBackgroundColor(R.color.general_background.color)
            binding.searchTagsBookmark.setImageResource(R.color.transparent)
            binding.searchTagsBookmark.isEnabled = false
            // Inside apply this assigns itemView's isEnabled, not the holder's AtomicBoolean
            // field.
            isEnabled= false
        }
    }
}
