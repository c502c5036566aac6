/*
 * Binds one large today-card item into a recycled view holder: a photo pager with a page
 * indicator, profile text, verification badges and action buttons. Each setData call first clears
 * what the previous item left behind, which is the running job and the page-change callback. It
 * then installs new adapter content and click handlers tied to the new card. The card ViewModel is
 * resolved lazily from the fragment that hosts the row, and openCard opens the profile screen for
 * a card.
 */
package unnamed

import android.text.SpannableString

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard
import com.norlanor.dorvalia.data.entity.marker.CardStatusEnum
import com.norlanor.dorvalia.data.entity.profile.MediaItem
import com.norlanor.presenter.todaycard.MBTILabel

import kotlinx.coroutines.Job

class LargeUserPhotoCardViewHolder(
    val binding: ItemLargeUserPhotoCardBinding,
    sheetCallback: CardSheetCallback
) : ViewHolderBase(binding.root) {
    val sheetCallback: (Int, String, Int) -> Unit = sheetCallback
    val preferenceLazy = ChatPreferencesProvider.lazyPreferenceManager(binding.root.context)
    val contextLazy = lazy { binding.root.context }
    val photoAdapter = PhotoPagerAdapter()
    var pageCallback: PhotoPageChangeCallback? = null
    var job: Job? = null
    /**
     * The hosting fragment is looked up only when the ViewModel is first read, so the view must be
     * inside a fragment by then, and the ViewModel comes from that fragment's store.
     */
    val viewModelDelegate = run {
        val ownerProducer = { binding.root.findFragment<Fragment>() }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            TodayCardMainViewModel::class,
            { owner.viewModelStore },
            { owner.defaultViewModelProviderFactory },
            { owner.defaultViewModelCreationExtras }
        )
    }

    init {
        binding.viewPager.apply {
            adapter = photoAdapter
            binding.pageIndicator.setViewPager2(this)
        }
        binding.tutorialMask.root.setDebouncedClickListener(500L, DispatchingCallback(this, 2))
    }

    override fun setData(data: Any?) {
        // A null item returns without binding, and a non-null item of another type fails the cast.
        val item = data as ItemStates.NoCardItem? ?: return
        val card: TodayLargeCard = item.card
        val runTutorialAnimation = item.isFirst
        // Stops work started for the card that this recycled holder showed before.
        job?.cancel()
        val viewPager: ViewPager2 = binding.viewPager
        val tutorialMask = binding.tutorialMask.root
        val btnRightSmall = binding.btnRightSmall
        val mbti: MBTILabel = binding.mbtiLabel
        // The mask shows only for the first item, and only while the stored tutorial flag is false
        // or absent.
        tutorialMask.isVisible = runTutorialAnimation && !preferenceLazy.value.getPreferences()
            .getBoolean("is_large_card_tutorial_shown", false)
        val isOppositeCard = card.matchingStatus == CardStatusEnum.STATUS_OPPOSITE_INTEREST.status
        val photos: List<MediaItem> = card.media.mediaItems
        // The old callback is removed first so that page changes on the reused pager do not report
        // for the previous card.
        pageCallback?.also { viewPager.unregisterOnPageChangeCallback(it) }
        photoAdapter.moreMediaCandyCount = card.media.moreMediaCandyCount
        photoAdapter.onViewMoreClick = ViewMoreClick(this, card)
        photoAdapter.onPhotoClick = PhotoClick(this, card)
        photoAdapter.mediaItems = photos
        photoAdapter.notifyDataSetChanged()
        pageCallback = PhotoPageChangeCallback(card, photos, this)
            .also(viewPager::registerOnPageChangeCallback)
        // If currentItem falls outside the photo list, the opened label keeps its previous
        // visibility.
        photos.elementAtOrNull(card.currentItem)?.also {
            binding.openedLabel.isVisible = it.isOpened
        }
        val showTime = ShowTimeRunnable(0, this, card)
        // Posting runs the remaining-time update later on the view's message queue, after this
        // binding returns.
        itemView.post(showTime)
        // A cardType of 1 picks the noon text, and every other value uses the bonus text.
        binding.remainTimeText.text = if (card.cardType == 1) {
            itemView.context.resources.getString(R.string.main_today_card_remain_time_noon)
        } else {
            itemView.context.resources.getString(R.string.main_today_card_remain_time_bonus)
        }
        binding.cardMarkers.setBadgeVisibility(
            card.isPhoneVerified,
            card.isFacebookVerified,
            card.isWorkVerified,
            card.hasVoice()
        )
        binding.nicknameText.text = card.nickname
        binding.ageText.text = ", ${card.age}"
        val spanText = card.locationDesc + "・" + card.jobDesc
        val spannableString = SpannableString(spanText)
        mbti.isVisible = card.mbti.isNotEmpty()
        mbti.mbti = card.mbti
        binding.locationJobText.text = spannableString
        binding.userModifierText.text = card.userModifier
        binding.candyCountText.text = "${card.interestDefaultCandy}"

        binding.btnLeft.setDebouncedClickListener(
            500L,
            LeftButtonClick(isOppositeCard, this, card)
        )
        binding.btnCenter.setDebouncedClickListener(
            500L,
            CenterButtonClick(isOppositeCard, this, card)
        )
        binding.btnRight.setDebouncedClickListener(
            500L,
            RightButtonClick(this, card)
        )
        // Opposite-interest cards hide the small right button, but its click handler is still set.
        btnRightSmall.isVisible = !isOppositeCard
        btnRightSmall.setDebouncedClickListener(
            500L,
            CardClickAction(1, this, card)
        )
    }

    /**
     * Re-enables paging, logs an open event chosen by cardType with the same 1-versus-other split
     * as setData, and starts the profile screen for userId and id.
     */
    fun openCard(id: Int, cardType: Int, userId: String) {
        binding.viewPager.isEnabled = true
        if (cardType == 1) {
            AnalyticsLogger.logEventName("home_open_todaycard")
        } else {
            AnalyticsLogger.logEventName("home_open_bonuscard")
        }
        val context = itemView.context
        val intent = ProfileActivityContract.createIntent(
            context,
            ProfileArgs(userId, id)
        )
        itemView.context.startActivity(intent)
    }
}
