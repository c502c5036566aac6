package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard
import com.norlanor.dorvalia.data.entity.profile.MediaItem

/** Opens the message-like sheet: member id, profile image, candy count (TodayCardAdapter.showMessageLike). */
typealias CardSheetCallback = (Int, String, Int) -> Unit

/** The large card's photos, one page each; a tap on a locked photo opens it for its candy ([onPhotoClick]: name, candy), on an open one the profile ([onViewMoreClick]). */
class PhotoPagerAdapter : RecyclerView.Adapter<PhotoPagerAdapter.Page>() {
    var moreMediaCandyCount = 0
    var onViewMoreClick: (() -> Unit)? = null
    var onPhotoClick: ((String, Int) -> Any?)? = null
    var mediaItems: List<MediaItem> = emptyList()

    class Page(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount() = mediaItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: Page, position: Int) {
        val item = mediaItems[position]
        Glide.with(holder.image).load(item.photoUrl).into(holder.image)
        holder.image.setOnClickListener {
            if (item.isOpened) onViewMoreClick?.invoke() else onPhotoClick?.invoke(item.name, moreMediaCandyCount)
        }
    }
}

/** Opens the card's profile (a tap on an open photo). */
class ViewMoreClick(private val holder: LargeUserPhotoCardViewHolder, private val card: TodayLargeCard) : () -> Unit {
    override fun invoke() = holder.openCard(card.idx, card.cardType, "today_card")
}

/** The centre button: opens the card's profile. */
class CenterButtonClick(isOppositeCard: Boolean, private val holder: LargeUserPhotoCardViewHolder, private val card: TodayLargeCard) : (View) -> Unit {
    override fun invoke(view: View) = holder.openCard(card.idx, card.cardType, "today_card")
}

/** Kind 1, the small right button: the message-like sheet for the card's member. */
class CardClickAction(private val kind: Int, private val holder: LargeUserPhotoCardViewHolder, private val card: TodayLargeCard) : (View) -> Unit {
    override fun invoke(view: View) = holder.sheetCallback(card.idx, card.profileUrl, card.interestMessageCandy)
}

/** Kind 0: after the bind, turns the pager to the photo the card was last left on. */
class ShowTimeRunnable(private val kind: Int, private val holder: LargeUserPhotoCardViewHolder, private val card: TodayLargeCard) : Runnable {
    override fun run() = holder.binding.viewPager.setCurrentItem(card.currentItem, false)
}

/** The accept dialog's yes: accepts the member's interest. */
class AcceptInterestAction(private val holder: LargeUserPhotoCardViewHolder, private val card: TodayLargeCard) : () -> Unit {
    override fun invoke() = holder.viewModelDelegate.value.acceptInterest(card.idx)
}
