/*
 * On each page selection, stores the position in card and shows the opened label only when that
 * page's media item is opened.
 */
package unnamed

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard
import com.norlanor.dorvalia.data.entity.profile.MediaItem

class PhotoPageChangeCallback(
    val card: TodayLargeCard,
    val mediaItems: List<MediaItem>,
    val binding: LargeUserPhotoCardViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        card.currentItem = position
        // Beyond the end of mediaItems, the position is still saved but the label keeps its state.
        val media = mediaItems.getOrNull(position) ?: return
        binding.binding.openedLabel.visibility = if (media.isOpened) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
