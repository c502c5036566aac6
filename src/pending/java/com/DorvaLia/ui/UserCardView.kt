/*
 * Binds a user card record to a card layout and drives its profile media in one of three modes: a
 * video, a two-photo slideshow on the full-size views, or one full-size photo with up to two small
 * circular photos. Assigning user resets the card, rebinds the media and fills the text.
 * startMedia and stopMedia then play or pause the video and start or cancel the slideshow
 * animator. setProfileBlur shows a blur overlay and rebinds the media blurred, and a timer later
 * restores the normal state.
 */
package com.DorvaLia.ui

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.DorvaLia.R
import com.DorvaLia.api.models.card.UserCard
import com.DorvaLia.ui.components.widgets.CardVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import matching.MatchingStatus
import options.ImageOptions
import slideshow.FadeSlideshowAnimator
import slideshow.InstantSlideshowAnimator
import slideshow.SlideShowAnimator
import util.fromHtml
import util.imageUrl

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class UserCardView : FrameLayout {

    private val videoView: CardVideoView
    private val defaultProfileView: AppCompatImageView
    private val subProfileView: AppCompatImageView
    private val mainSmallProfileView: CircleImageView
    private val subSmallProfileView: CircleImageView
    private val voiceView: AppCompatImageView
    private val nicknameView: TextView
    private val rateView: TextView
    private val descriptionView: TextView
    private val candyView: TextView
    private val phoneBadgeView: ImageView
    private val facebookBadgeView: ImageView
    private val blurGroup: Group

    // Localized String Variable
    private val rateOverSixtyModifier by lazy { resources.getString(R.string.card_matching_rate_over_60) }

    /**
     * The format strings are resolved from resources lazily, on first use.
     */
    private val rateDefaultModifier by lazy { resources.getString(R.string.card_matching_rate_default) }

    /**
     * Takes three arguments: the age, location and job descriptions, in that order.
     */
    private val infoModifier by lazy { resources.getString(R.string.card_info_triplet) }

    /**
     * Holds at most the one blur timer, because setProfileBlur and resetCardState both clear it
     * first.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created on the first startMedia for the current mode and bound to either the full-size views
     * or the small circular views. stopMedia and the user setter drop it, so the next start builds
     * a new one.
     */
    private var slideshowAnimator: SlideShowAnimator? = null

    private val busy = AtomicBoolean(false)

    private var cardOpenCallback: ((id: Int) -> Unit)? = null
    private var freeCardOpenCallback: ((id: Int) -> Unit)? = null

    // region constructor
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the layout is added to this view and the lookups below find its
        // children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_user_card, this, true)
        videoView = view.findViewById(R.id.cvv_user_card_profile_video)
        defaultProfileView = view.findViewById(R.id.iv_user_card_profile_default)
        subProfileView = view.findViewById(R.id.iv_user_card_profile_sub)
        mainSmallProfileView = view.findViewById(R.id.main_small_profile_image)
        subSmallProfileView = view.findViewById(R.id.sub_small_profile_image)
        voiceView = view.findViewById(R.id.iv_user_card_voice)
        nicknameView = view.findViewById(R.id.tv_user_card_nickname)
        rateView = view.findViewById(R.id.tv_user_card_rate)
        descriptionView = view.findViewById(R.id.tv_user_card_description)
        candyView = view.findViewById(R.id.tv_user_card_candy)
        phoneBadgeView = view.findViewById(R.id.view_cert_badge_phone)
        facebookBadgeView = view.findViewById(R.id.view_cert_badge_facebook)
        blurGroup = view.findViewById(R.id.g_user_card_blur)
    }

    fun setOnSuccessCardOpenCallback(onSuccessCardOpenCallback: (id: Int) -> Unit) {
        cardOpenCallback = onSuccessCardOpenCallback
    }

    fun setOnSuccessFreeCardOpenCallback(onSuccessFreeCardOpenCallback: (id: Int) -> Unit) {
        freeCardOpenCallback = onSuccessFreeCardOpenCallback
    }


    // endregion
    var user: UserCard? = null
        set(user) {
            // The previous card was in single-photo mode, whose animator may target the small
            // circular views. Cancelling it when a slideshow user arrives makes startMedia build a
            // new animator on the full-size views. Nothing is cancelled when there was no previous
            // user.
            if (field?.isVideo == false && field?.isSlideshow == false && user?.isSlideshow == true) {
                slideshowAnimator?.cancel()
                slideshowAnimator = null
            }
            field = user
            // Assigning null leaves the views as they were.
            if (user != null) {
                // 카드 상태 초기화
                resetCardState()
                voiceView.visibility = if (user.hasVoice()) View.VISIBLE else View.GONE
                nicknameView.text = user.nickname
                setRateText(user.matchingRate)
                descriptionView.text = infoModifier.format(user.ageDesc, user.locationDesc, user.jobDesc)
                phoneBadgeView.visibility = if (user.isPhoneVerified) View.VISIBLE else View.GONE
                facebookBadgeView.visibility = if (user.isFacebookVerified) View.VISIBLE else View.GONE
            }
        }

    private fun setRateText(rate: Int) {
        // A rate of 60 or more uses the highlighted format: 60 takes the first branch and 59 the
        // second. Both results are parsed as HTML.
        if (rate >= 60) {
            rateView.text = String.format(rateOverSixtyModifier, rate).fromHtml()
        } else {
            rateView.text = String.format(rateDefaultModifier, rate).fromHtml()
        }
    }

    private fun setSmallProfile(user: UserCard) {
        if (user.hasSmallProfile.not()) {
            mainSmallProfileView.visibility = View.GONE
            subSmallProfileView.visibility = View.GONE
            return
        }

        // The non-null assertion relies on hasSmallProfile being true only when smallProfile is
        // set.
        val result = user.smallProfile!!

        // With two or more photos, the first two fill the main and sub circles. Otherwise only
        // photoUrl is shown, in the main circle, and the sub circle is hidden.
        if (result.photoUrlList.size >= 2) {
            mainSmallProfileView.visibility = View.VISIBLE
            Glide.with(this)
                .load(result.photoUrlList[0].imageUrl())
                .apply(RequestOptions().h())
                .apply(RequestOptions().n())
                .into(mainSmallProfileView)
                .a()

            subSmallProfileView.visibility = View.VISIBLE
            Glide.with(this)
                .load(result.photoUrlList[1].imageUrl())
                .apply(RequestOptions().h())
                .apply(RequestOptions().n())
                .into(subSmallProfileView)
                .a()
        } else {
            mainSmallProfileView.visibility = View.VISIBLE
            subSmallProfileView.visibility = View.GONE
            Glide.with(this)
                .load(result.photoUrl.imageUrl())
                .apply(RequestOptions().h())
                .into(mainSmallProfileView)
                .a()
        }
    }

    fun startMedia() {
        if (user?.isVideo == true) {
            // The video plays only while the matching status equals STATUS_NOTHING; any other
            // status pauses it.
            if (user?.matchingStatus == MatchingStatus.STATUS_NOTHING.status) {
                videoView.play()
            } else {
                videoView.pause()
            }
        }else if (user?.isSlideshow == true) {
            defaultProfileView.visibility = View.VISIBLE
            defaultProfileView.alpha = 1F
            subProfileView.visibility = View.VISIBLE
            subProfileView.alpha = 1F
            // An existing animator is reused. A duration scale of 0 (animations off in system
            // settings) selects the instant animator; any other value, or the unset default of 1,
            // selects the fading one.
            if (slideshowAnimator == null) {
                val context = defaultProfileView.context
                val promiseScale =
                    Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                slideshowAnimator = if (promiseScale == 0F) {
                    InstantSlideshowAnimator(defaultProfileView, subProfileView)
                } else {
                    FadeSlideshowAnimator(defaultProfileView, subProfileView)
                }
            }
            slideshowAnimator?.start()
        } else {
            // Single-photo mode animates only when there are at least two small photos,
            // alternating the two circles while the full-size sub view stays hidden. With fewer
            // photos this branch does nothing.
            if (user?.hasSmallProfile == true && this.user?.smallProfile!!.photoUrlList.size >= 2) {
                defaultProfileView.visibility = View.VISIBLE
                defaultProfileView.alpha = 1F
                subProfileView.visibility = View.INVISIBLE
                subProfileView.alpha = 1F
                if (slideshowAnimator == null) {
                    val mainView = mainSmallProfileView
                    val subView = subSmallProfileView
                    val context = mainView.context
                    val promiseScale =
                        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                    slideshowAnimator = if (promiseScale == 0F) {
                        InstantSlideshowAnimator(mainView, subView)
                    } else {
                        FadeSlideshowAnimator(mainView, subView)
                    }
                }
                slideshowAnimator?.start()
            }
        }

    }

    fun stopMedia() {
        if (user?.isVideo == true) {
            if (user?.matchingStatus == MatchingStatus.STATUS_NOTHING.status) {
                videoView.pause()
            } else {
                videoView.pause()
            }
        } else {
            // Both video branches pause. For other cards the animator is cancelled and dropped, so
            // the next startMedia creates one for the current views.
            slideshowAnimator?.cancel()
            slideshowAnimator = null
        }
    }

    fun setProfileBlur() {
        if (user != null) {
            // The blur reaches only slideshow photos. Video and single-photo cards are rebound
            // unblurred, with just the overlay group shown.
            blurGroup.visibility = View.VISIBLE
            bindMedia(true)
            // Clearing cancels the timer from any earlier call, so only the latest 3 seconds
            // count. The timer fires on the main thread and calls resetCardState, which rebinds
            // the media unblurred and hides the overlay.
            disposables.clear()
            disposables.add(
                    Completable.timer(3000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { resetCardState() }
            )
        }
    }

    /**
     * @param isOpen true to load the slideshow photos blurred
     */
    private fun bindMedia(isOpen: Boolean) {
        val user = this.user ?: return
        // Each branch sets the visibility of every view slot it uses, so switching modes between
        // users leaves no stale view on screen.
        if (user.isVideo) {
            // video
            videoView.loadMedia(user.videoUrl, user.profileUrl)
            // Applies the same status rule as startMedia right after loading.
            if (this.user?.matchingStatus == MatchingStatus.STATUS_NOTHING.status) {
                videoView.play()
            } else {
                videoView.pause()
            }
            videoView.visibility = View.VISIBLE
            defaultProfileView.visibility = View.INVISIBLE
            subProfileView.visibility = View.INVISIBLE
            mainSmallProfileView.visibility = View.GONE
            subSmallProfileView.visibility = View.GONE
        } else if (user.isSlideshow) {
            // slide show
            videoView.visibility = View.INVISIBLE
            defaultProfileView.visibility = View.VISIBLE
            subProfileView.visibility = View.VISIBLE
            mainSmallProfileView.visibility = View.GONE
            subSmallProfileView.visibility = View.GONE


            // Reads slidePhotos at indexes 0 and 1, so this mode needs at least two entries.
            val glideDefaultFirstRequest = Glide.with(this)
                .load(user.slidePhotos[0].imageUrl())
            // When isOpen is true, the blur option with argument 3 is applied to this request
            // before the common options.
            if (isOpen) {
                glideDefaultFirstRequest
                    .apply(ImageOptions.blur(3))
            }
            glideDefaultFirstRequest
                .apply(RequestOptions().h())
                .apply(RequestOptions().n())
                .into(defaultProfileView)
                .a()


            val glideFirstRequest = Glide.with(this)
                .load(user.slidePhotos[1].imageUrl())
            if (isOpen) {
                glideFirstRequest
                    .apply(ImageOptions.blur(3))
            }
            glideFirstRequest
                .apply(RequestOptions().h())
                .apply(RequestOptions().n())
                .into(subProfileView)
                .a()
        } else {
            // The small circles are set first; then the default view shows profileUrl and the
            // full-size sub view is hidden.
            setSmallProfile(user)
            videoView.visibility = View.INVISIBLE
            defaultProfileView.visibility = View.VISIBLE
            subProfileView.visibility = View.INVISIBLE

            val glideDefaultFirstRequest = Glide.with(this)
                .load(user.profileUrl.imageUrl())

            glideDefaultFirstRequest
                .apply(RequestOptions().h())
                .into(defaultProfileView)
                .a()

        }
    }

    /**
     * view에 설정된 user데이터가 변경되어도, card view에 있던 항목들의 속성 초기화 필요
     */
    private fun resetCardState() {
        // Cancels any pending blur timer, so it cannot reset the card again after a new user is
        // bound.
        disposables.clear()

        bindMedia(false)
        blurGroup.visibility = View.GONE
    }
}
