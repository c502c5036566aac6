/*
 * Binds the rate-user banner row: the first card's photo, name, age, location and job, badges,
 * MBTI label and a zeroed rating bar, then a report area driven by rate status and progress, then
 * an optional one-shot tooltip. Clicks and rating changes go to listener objects built from this
 * holder and the card or progress, so each bind replaces the previous card's listeners.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.RateUserCards
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateUserViewHolder(
    val binding: ProfileCardBinding,
    @JvmField val onRatingChanged: (Int, Float) -> Unit,
    @JvmField val onAction: (String) -> Unit)
    : ItemViewHolder(binding.root) {

    val tooltipPrefs = ChatPreferencesProvider.lazyPreferenceManager(binding.root.context)

    init {
        // Set once in init rather than per bind, since it takes no card data.
        ViewClickThrottle.setOnThrottledClickListener(binding.cancelTooltipButton, 500L, TooltipCancelClickListener(this, 0))
    }
    /**
     * 데이터를 UI에 적용
     *
     * @param data
     */
    override fun setData(data: Any?) {
        // A null item returns without touching the views.
        val item = data as CardListItem.RateUserBannerItem? ?: return
        val cards = item.cards
        bindCards(cards)
    }

    fun bindCards(cards: RateUserCards) {
        // Only the first card is shown; with an empty list the card views keep a previous bind's
        // content while the status section still updates.
        cards.rateUserCardList.firstOrNull()?.let { card ->
            binding.run {
                // The tooltip container shows until the preference flag is true; a missing key
                // counts as not yet shown.
                tooltipContainer.visibility = if (tooltipPrefs.value.getPreferences().getBoolean("is_rate_user_tooltip_shown", false)) View.GONE else View.VISIBLE
                CroppedImageLoader.loadInto(profileImage, card.photoUrl, null, 6)
                clickArea.setOnClickListener(RateUserCardClickListener(this@RateUserViewHolder, card))
                // The rating is zeroed before the new listener is attached, so a recycled row
                // starts unrated and the reset is not reported to the new card's listener.
                ratingBar.setRating(0.0f)
                ratingBar.setOnRatingChangedListener(RatingClickListener(this@RateUserViewHolder, card))
                // UI 요소들에 데이터 설정
                nicknameText.text = card.nickname
                ageText.text = ", ${card.age}"
                locationAndJobText.text = card.location.toString() + "・" + card.job.toString()
                badge.setBadgeVisibility(card.isPhoneVerified, card.isFacebookVerified, card.isWorkVerified, card.hasVoice)
                mbtiLabel.visibility = if (card.mbti.isNotEmpty()) View.VISIBLE else View.GONE
                mbtiLabel.mbti = card.mbti
            }
        }
        val rateProgress = cards.rateProgress
        val rateStatus = cards.rateStatus
        val context = this.context

        // With no rate status the button, progress bar and status views keep their previous state.
        if (rateStatus != null) {
            when (rateStatus.status) {
                "rate" -> {
                    rateProgress?.let {
                        val max = it.progress.max
                        val now = it.progress.now
                        binding.reportProgress.run {
                            progress = now
                            this.max = max
                        }
                        binding.reportButton.run {
                            setText(R.string.rate_user_open_button)
                            // Reaching the goal swaps the bar for the open button: max 5, now 5
                            // shows the button, enabled only if isAvailable; max 5, now 3 shows
                            // the bar and disables the button.
                            if (max <= now) {
                                binding.reportProgress.visibility = View.GONE
                                visibility = View.VISIBLE
                                isEnabled = it.isAvailable
                                backgroundTintList = ColorStateList.valueOf(ColorTheme.current().primaryColor)
                                setOnClickListener(RateProgressClickListener(this@RateUserViewHolder, it))
                                binding.oldReportStatus.visibility = View.GONE
                            } else {
                                binding.reportProgress.visibility = View.VISIBLE
                                visibility = View.GONE
                                isEnabled = false
                                setOnClickListener(null)
                                // Below the goal, the old status view is the tappable entry, shown
                                // only when progress is available.
                                binding.oldReportStatus.run {
                                    setOnClickListener(RateProgressClickListener(this@RateUserViewHolder, it))
                                    visibility = if (it.isAvailable) View.VISIBLE else View.GONE
                                }
                            }
                        }
                        binding.tooltipLayout.run {
                            root.visibility = View.GONE
                        }
                    }
                }
                "need_more_data" -> {
                    // The button shows how many more are needed but stays disabled with the
                    // disabled tint, whether or not progress exists.
                    binding.reportButton.apply {
                        text = context.getString(R.string.rate_user_need_more_button, rateStatus.needHighCount)
                        binding.reportProgress.visibility = View.GONE
                        visibility = View.VISIBLE
                        isEnabled = false
                        backgroundTintList = ColorStateList.valueOf(ColorTheme.current().disabledColor)
                        setOnClickListener(null)
                        binding.oldReportStatus.run {
                            // rateProgress may be null here; then isAvailable is not true and the
                            // status view stays hidden.
                            setOnClickListener(RateProgressClickListener(this@RateUserViewHolder, rateProgress))
                            visibility = if (rateProgress?.isAvailable == true) View.VISIBLE else View.GONE
                        }
                    }
                    binding.tooltipLayout.root.visibility = View.GONE
                }
                else -> {
                    binding.tooltipLayout.run {
                        title.setText(R.string.rate_user_done_desc)
                        root.visibility = View.VISIBLE
                        container.visibility = View.GONE
                    }
                }
            }
        }

        val interstitial = cards.interstitial
        // Runs after the status section, so its tooltip settings override the visibility chosen
        // there.
        interstitial?.let {
            binding.tooltipLayout.run {
                subtitle.text = Html.fromHtml(context.getString(R.string.rate_user_need_more_tooltip, it.needHighCount), Html.FROM_HTML_MODE_LEGACY, null, null)
                title.setText(R.string.rate_user_need_more_desc)
                root.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
            }
            // A detached row is not on screen yet, so launching waits for an attach listener given
            // this holder.
            if (!itemView.isAttachedToWindow) {
                itemView.addOnAttachStateChangeListener(
                    OnAttachLaunchListener(itemView, this@RateUserViewHolder)
                )
            } else {
                ViewScopes.scopeOf(itemView).launch {
                    // Hides the tooltip bubble after it has been shown for a moment
                    delay(3000L)
                    binding.tooltipLayout.container.visibility = View.GONE
                }
            }
            // Clearing the interstitial on the cards object keeps a later bind of the same cards
            // from showing the tooltip again.
            cards.interstitial = null
        }
    }
}
