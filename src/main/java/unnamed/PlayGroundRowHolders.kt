/*
 * Fills each kind of playground row from its ground. Each holder extends BaseViewHolder, or
 * LiveUserSectionHolder for the live strip, and does its work in setData. setData sets texts,
 * loads images and shows or hides badges from optional fields. Because holders are recycled, each
 * optional view's visibility is written on every bind. The post list and sologram preview rows
 * build a new inner adapter on every bind. The world cup row runs an Rx countdown, disposing any
 * earlier one before it starts a new one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.home.MainLiveViewType
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFirstImpression
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFortune
import com.norlanor.dorvalia.data.entity.playground.PlayGroundIdealtypeWorldCup
import com.norlanor.dorvalia.data.entity.playground.PlayGroundImageBanner
import com.norlanor.dorvalia.data.entity.playground.PlayGroundItem
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLiveUsers
import com.norlanor.dorvalia.data.entity.playground.PlayGroundPost
import com.norlanor.dorvalia.data.entity.playground.PlayGroundPostContainer
import com.norlanor.dorvalia.data.entity.playground.PlayGroundProfileCare
import com.norlanor.dorvalia.data.entity.playground.PlayGroundShortCuts
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologramV2
import com.norlanor.dorvalia.data.entity.playground.PlayGroundTongTong
import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoice
import com.norlanor.dorvalia.data.entity.playground.PlayGroundWorldCupPreview
import io.reactivex.disposables.Disposable

// The playground rows PlayGroundAdapter builds: each fills its binding from its ground. A null
// ground leaves the row as it was.

class PlayGroundItemViewHolder(val binding: PlayGroundItemBinding) : BaseViewHolder<PlayGroundItem>(binding.root) {
    override fun setData(data: PlayGroundItem?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.textDescription.text = data.description
        binding.imageIcon.loadImage(data.iconUrl)
        // The badge image is shown only when imageLabelUrl is present; it is set on every bind so
        // a recycled row hides a badge left from an earlier ground.
        binding.imageBadge.isVisible = data.imageLabelUrl != null
        binding.imageBadge.loadImage(data.imageLabelUrl)
        binding.badgeTitle.isVisible = data.isBadge
        binding.badgeLabel.isVisible = data.label != null
        // With no label the text becomes null, and the badge is hidden by the line above.
        binding.badgeLabel.text = data.label?.text
    }
}

/** The live users strip of the playground: the users get the playground's larger thumbnails. */
class PlayGroundLiveUsersViewHolder(binding: LiveUserSectionBinding) : LiveUserSectionHolder<PlayGroundLiveUsers>(binding) {
    override fun setData(data: PlayGroundLiveUsers?) {
        data ?: return
        // onEach changes liveType on the ground's own card objects, not on copies. ArrayList
        // copies only the list itself before it goes to the strip's adapter.
        adapter.setItems(ArrayList(data.cardList.onEach { it.liveType = MainLiveViewType.PLAYGROUND }))
    }
}

class PlayGroundPostContainerViewHolder(val binding: LabelListViews) : BaseViewHolder<PlayGroundPostContainer>(binding.root) {
    override fun setData(data: PlayGroundPostContainer?) {
        data ?: return
        binding.title.text = data.title
        binding.label.setValue(data.label)
        // A new layout manager and PostAdapter are made on every bind, so the inner list always
        // shows data.posts; its scroll position is not kept.
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = PostAdapter(data.posts)
    }

    /** The posts of the row: title and nickname; a tap runs the post's url. */
    class PostAdapter(val posts: List<PlayGroundPost>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = posts.size

        /**
         * The anonymous holder keeps no view references, so onBindViewHolder looks its views up by
         * id on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playground_post, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val post = posts[position]
            // text_title and text_description must exist in item_playground_post; the description
            // view shows the post's nickname.
            holder.itemView.findViewById<TextView>(R.id.text_title)!!.text = post.title
            holder.itemView.findViewById<TextView>(R.id.text_description)!!.text = post.nickname
            // The listener is set on each bind so the click opens the url of the post now at this
            // position.
            holder.itemView.setOnClickListener { openPlayGroundUrl(post.url, it.context) }
        }
    }
}

class PlayGroundFirstImpressionViewHolder(val binding: FirstImpressionBinding) : BaseViewHolder<PlayGroundFirstImpression>(binding.root) {
    override fun setData(data: PlayGroundFirstImpression?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.textSubtitle.text = data.subtitle
        binding.imageProfile.loadImage(data.photo)
    }
}

class PlayGroundIdealtypeWorldCupViewHolder(val binding: WorldCupBinding, val listener: PlayGroundListener) :
    BaseViewHolder<PlayGroundIdealtypeWorldCup>(binding.root) {
    /** The label's countdown, stopped by the screen when it pauses. */
    var disposable: Disposable? = null

    override fun setData(data: PlayGroundIdealtypeWorldCup?) {
        data ?: return
        binding.textTitle.text = data.title
        // getOrNull passes null instead of throwing when the ground has fewer than two photos.
        binding.imageFirst.loadImage(data.photos.getOrNull(0))
        binding.imageSecond.loadImage(data.photos.getOrNull(1))
        val label = data.label
        binding.labelTimer.setValue(label)
        // The earlier countdown is stopped before anything else, so a recycled holder no longer
        // writes another ground's time into this label.
        disposable?.dispose()
        disposable = null
        // Without a label no countdown runs, and disposable stays null.
        if (label == null) return
        // expireTime is in seconds, compared with the clock in seconds. For example, an expireTime
        // of 1000100 with the clock at 1000000000 ms (1000000 s) leaves 100 seconds.
        val secondsRemain = label.expireTime - System.currentTimeMillis() / 1000
        // A label that has already expired keeps the text setValue gave it and runs no timer;
        // exactly 0 seconds still starts one.
        if (secondsRemain < 0) return
        // The formatted time is written at once, so the label does not show the plain label text
        // until the timer's first emission.
        binding.labelTimer.text = PlayGroundCheckinViewHolder.formatCountdown(secondsRemain, label.text)
        // Updates are moved to the main thread because the label is a view. Each value the timer
        // emits is formatted together with the label's text.
        disposable = TimerUtil.countdownTimer(secondsRemain)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { binding.labelTimer.text = PlayGroundCheckinViewHolder.formatCountdown(it, label.text) }
    }
}

class PlayGroundWorldCupPreviewViewHolder(val binding: WorldCupPreviewBinding) : BaseViewHolder<PlayGroundWorldCupPreview>(binding.root) {
    override fun setData(data: PlayGroundWorldCupPreview?) {
        data ?: return
        binding.titleView.text = data.title
    }
}

class ShortcutsViewHolder(val binding: ShortcutsBinding) : BaseViewHolder<PlayGroundShortCuts>(binding.root) {
    override fun setData(data: PlayGroundShortCuts?) {
        data ?: return
        binding.textTitle.text = data.title
        // The badge count is passed as received; setCountBadge decides how a count is shown.
        binding.badgeShortcuts.setCountBadge(data.badgeCount)
        // The shortcuts scroll horizontally. A fresh layout manager and ShortCutAdapter are set on
        // every bind, with icons taken from shortCutList.
        binding.recyclerShortcuts.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerShortcuts.adapter = ShortCutAdapter().apply { icons = data.shortCutList }
    }
}

class PlayGroundVoiceViewHolder(val binding: VoiceBinding) : BaseViewHolder<PlayGroundVoice>(binding.root) {
    override fun setData(data: PlayGroundVoice?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.imageIcon.loadImage(data.iconUrl)
        binding.buttonListen.text = data.mainButton.title
        binding.buttonRecord.text = data.recordButton.title
        binding.buttonStorage.text = data.storeButton.title
        // Each button's badge is shown only when that button has badgeText; all three are set on
        // every bind so a recycled row does not keep old badges.
        binding.badgeListen.isVisible = data.mainButton.badgeText != null
        binding.badgeListen.text = data.mainButton.badgeText
        binding.badgeRecord.isVisible = data.recordButton.badgeText != null
        binding.badgeRecord.text = data.recordButton.badgeText
        binding.badgeStorage.isVisible = data.storeButton.badgeText != null
        binding.badgeStorage.text = data.storeButton.badgeText
    }
}

/** The first-version profile care card: two photos. */
class PlayGroundProfileCareV1ViewHolder(val binding: ProfileCareBinding) : BaseViewHolder<PlayGroundProfileCare>(binding.root) {
    override fun setData(data: PlayGroundProfileCare?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.imageMy.loadImage(data.photo)
        // Missing second or first photos give null rather than an out-of-range error.
        binding.imageFirst.loadImage(data.photos.getOrNull(0))
        binding.imageSecond.loadImage(data.photos.getOrNull(1))
    }
}

/** The second-version profile care banner. */
class PlayGroundProfileCareViewHolder(val binding: ProfileCareV2Binding) : BaseViewHolder<PlayGroundProfileCare>(binding.root) {
    override fun setData(data: PlayGroundProfileCare?) {
        data ?: return
        // The version 2 layout shows the title in its textSelect view.
        binding.textSelect.text = data.title
        binding.imageFirst.loadImage(data.photos.getOrNull(0))
        binding.imageSecond.loadImage(data.photos.getOrNull(1))
    }
}

class PlayGroundTongTongViewHolder(val binding: TongTongBinding) : BaseViewHolder<PlayGroundTongTong>(binding.root) {
    override fun setData(data: PlayGroundTongTong?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.textSubtitle.text = data.subtitle
        binding.imageFirst.loadImage(data.photos.getOrNull(0))
        binding.imageSecond.loadImage(data.photos.getOrNull(1))
    }
}

class PlayGroundBannerViewHolder(val binding: ImageBannerBinding) : BaseViewHolder<PlayGroundImageBanner>(binding.root) {
    override fun setData(data: PlayGroundImageBanner?) {
        data ?: return
        binding.imageBanner.loadImage(data.photo)
    }
}

class PlayGroundFortuneViewHolder(val binding: FortuneBinding) : BaseViewHolder<PlayGroundFortune>(binding.root) {
    override fun setData(data: PlayGroundFortune?) {
        data ?: return
        binding.textTitle.text = data.title
        // The new badge follows isBadge on every bind.
        binding.newBadge.isVisible = data.isBadge
    }
}

class PlayGroundSologramV2ViewHolder(val binding: SologramV2Binding) : BaseViewHolder<PlayGroundSologramV2>(binding.root) {
    override fun setData(data: PlayGroundSologramV2?) {
        data ?: return
        binding.textTitle.text = data.title
        binding.textDescription.text = data.description
        binding.buttonSologram.setTapMainText(data.button.title)
        // The click opens the button's link; the listener is replaced on each bind so it uses this
        // ground's button.
        binding.buttonSologram.setOnClickListener { openPlayGroundUrl(data.button.link, it.context) }
        binding.layoutImage.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new PreviewAdapter is built from previews on each bind, so the strip always matches
        // the current ground.
        binding.layoutImage.adapter = PreviewAdapter(data.previews)
    }

    /** The preview photos of the sologram row. */
    class PreviewAdapter(val photos: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playground_sologram_sub, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // iv_playground_sologram_sub_image must exist in item_playground_sologram_sub. The
            // position is always below getItemCount, so photos[position] stays in range.
            holder.itemView.findViewById<ImageView>(R.id.iv_playground_sologram_sub_image)!!.loadImage(photos[position])
        }
    }
}
