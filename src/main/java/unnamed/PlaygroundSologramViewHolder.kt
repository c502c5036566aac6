/*
 * Binds a PlayGroundSologram item to the views of a view holder: the title, the header's coin,
 * badge and photo, and a horizontal nested list of the item's feeds. The nested RecyclerView is
 * looked up once, when the holder is created. Each bind replaces that list's adapter and layout
 * manager.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologram

class PlaygroundSologramViewHolder(val binding: SologramBinding) :
    BaseViewHolder<PlayGroundSologram>(binding.root) {

    /**
     * The !! makes construction throw when the layout has no view with this id.
     */
    val playgroundList = binding.root.findViewById<RecyclerView>(R.id.rv_playground_sologram_list)!!

    override fun setData(data: PlayGroundSologram?) {
        // A null item changes nothing, so the views keep whatever the previous bind put in them.
        if (data != null) {
            binding.texSologramTitle.text = data.title
            val header = data.header

            binding.imgSologramCtc.isVisible = header.displayCoin
            // Zero or negative counts hide the badge, but its text is still set below, so a count
            // of 0 becomes "0".
            binding.tvSologramCountBadge.isVisible = header.badgeCount > 0
            binding.tvSologramCountBadge.text = header.badgeCount.toString()
            binding.tvSologramHeaderText.text = header.titleText
            val photoUrl = header.photoUrl
            // With a photo, the loaded image shows and the background placeholder hides; without
            // one, only the placeholder shows.
            if (photoUrl != null) {
                binding.imgSologramHeadImage.loadImageWithDefaults(photoUrl, ViewHolderAction(this, 3))
                binding.imgSologramHeadImage.isVisible = true
                binding.imgSologramHeadImageBg.isVisible = false
            } else {
                binding.imgSologramHeadImage.isVisible = false
                binding.imgSologramHeadImageBg.isVisible = true
            }
            playgroundList.adapter = PlaygroundSologramFeedAdapter(data.feeds)
            with(playgroundList) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Holders are rebound with the same RecyclerView, so this check stops the spacing
                // decoration from being added again on every bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration(0, 8.dpToPx(context).toInt()))
                }
            }
        }
    }
}
