/*
 * Renders one user card as a video, a two-photo slideshow, or a single photo with optional
 * small-profile thumbnails, chosen each time user is assigned. Hosts call startAnimation and
 * stopAnimation to drive the playback or transition animator that fits that layout. For an
 * unmatched user, opening is two-step: the first openCard shows a dim overlay that hides itself
 * after three seconds, and a second call while it shows spends candy through CardApi and reports
 * the idx through a callback. The loading flag and the disposables holding the dim timer are the
 * state these paths share.
 */
package com.norlanor.presenter.rateuser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norlanor.dorvalia.data.entity.marker.CardStatusEnum
import com.norlanor.dorvalia.data.entity.marker.UserCard
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import unnamed.BaseCustomView
import unnamed.CardApi
import unnamed.LoopAnimator
import unnamed.TransitionUtils
import unnamed.UserCardBinding
import unnamed.UserCardViewInjector
import unnamed.applyIoMainSingle
import unnamed.url

class UserCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : BaseCustomView(context, attributeSet, 0, 0) {

    @Inject
    lateinit var cardRepository: CardApi

    init {
        // Field injection, skipped in the layout editor
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as UserCardViewInjector).inject(this)
        }
    }

    /**
     * Assigning a card rebinds the media first, then cancels any pending dim timer and hides the
     * dim so an earlier card's dim does not carry over. Assigning null leaves the views as they
     * were.
     */
    var user: UserCard? = null
        set(value) {
            field = value
            value?.let {
                setProfileImageOrVideo(it)

                disposables.clear()
                binding.profileDim.visibility = View.GONE
                binding.nicknameText.text = value.nickname
                // An age of 27 shows as ", 27" right after the nickname.
                binding.ageText.text = ", ${value.age}"
                // Joins location and job with a middle dot, for example A・B.
                binding.infoText.text = "${value.locationDesc}・${value.jobDesc}"
                binding.verificationView.apply {
                    setBadgeVisibility(
                        it.isPhoneVerified,
                        it.isFacebookVerified,
                        it.isWorkVerified,
                        it.hasVoice
                    )
                }
            }
        }

    /**
     * Created on demand by startAnimation and reused on later starts; stopAnimation cancels it and
     * sets it to null so the next start builds a new one.
     */
    private var slideshowAnimator: LoopAnimator? = null

    private val infoModifier: String by lazy {
        context.getString(R.string.my_ideal_type_modifier)
    }

    /**
     * Both callbacks receive the card's idx: this one after a paid open succeeds, and the next one
     * when the card's status is no longer STATUS_NOTHING.
     */
    private var cardOpenCallback: ((Int) -> Unit)? = null
    private var freeCardOpenCallback: ((Int) -> Unit)? = null

    /**
     * Holds only the dim timer, so clearing it cancels a pending auto-hide.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set while an open is in progress; openCard resets it on the direct paths and in the async
     * success and error handlers.
     */
    private val loading = AtomicBoolean(false)

    private val binding: UserCardBinding by lazy {
        UserCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setOnSuccessCardOpenCallback(onSuccessCardOpenCallback: (Int) -> Unit) {
        cardOpenCallback = onSuccessCardOpenCallback
    }

    fun setOnSuccessFreeCardOpenCallback(onSuccessFreeCardOpenCallback: (Int) -> Unit) {
        freeCardOpenCallback = onSuccessFreeCardOpenCallback
    }

    /**
     * Every path starts the video view, whether or not a user is set.
     */
    fun playVideo() {
        user?.let {
            if (it.matchingStatus == CardStatusEnum.STATUS_NOTHING.status) {
                binding.videoView.startVideo()
            } else {
                binding.videoView.startVideo()
            }
        } ?: run {
            binding.videoView.startVideo()
        }
    }

    /**
     * Stops the animation that matches the current card type; with no user set it does nothing.
     */
    fun stopAnimation() {
        user?.let {
            if (it.isVideo) {
                binding.videoView.stopVideo()
            } else {
                slideshowAnimator?.let { animator ->
                    animator.cancel()
                    slideshowAnimator = null
                }
            }
        }
    }

    /**
     * Picks one of three layouts: video, slideshow, or single photo with thumbnails.
     * startAnimation later branches on the same flags.
     */
    private fun setProfileImageOrVideo(user: UserCard) {
        if (user.isVideo) {
            binding.videoView.loadCardMedia(user.videoUrl, user.profileUrl)
            playVideo()
            binding.videoView.visibility = View.VISIBLE
            binding.profileImage.visibility = View.INVISIBLE
            binding.slideImage.visibility = View.INVISIBLE
            binding.smallProfileImage.visibility = View.GONE
            binding.smallProfileSecondImage.visibility = View.GONE
        } else if (user.isSlideshow) {
            binding.videoView.visibility = View.INVISIBLE
            binding.profileImage.visibility = View.VISIBLE
            binding.slideImage.visibility = View.VISIBLE
            binding.smallProfileImage.visibility = View.GONE
            binding.smallProfileSecondImage.visibility = View.GONE
            // A slideshow reads the first two slidePhotos, the first into profileImage and the
            // second into slideImage, which are the two layers the transition animates between.
            Glide.with(this)
                .load(user.slidePhotos[0].url())
                .apply(RequestOptions().dontAnimate())
                .apply(RequestOptions().placeholder(R.drawable.gray_box))
                .into(binding.profileImage)
                .clearOnDetach()
            Glide.with(this)
                .load(user.slidePhotos[1].url())
                .apply(RequestOptions().dontAnimate())
                .apply(RequestOptions().placeholder(R.drawable.gray_box))
                .into(binding.slideImage)
                .clearOnDetach()
        } else {
            // In the single-photo case the small-profile thumbnails are set up before the main
            // photo loads.
            setSmallProfile(user)

            binding.videoView.visibility = View.INVISIBLE
            binding.profileImage.visibility = View.VISIBLE
            binding.slideImage.visibility = View.INVISIBLE
            Glide.with(this)
                .load(user.profileUrl.url())
                .apply(RequestOptions().dontAnimate())
                .into(binding.profileImage)
                .clearOnDetach()
        }
    }

    /**
     * Shows two thumbnails when the small profile has two or more photos, otherwise one from
     * photoUrl. A false hasSmallProfile hides both, while a null smallProfile leaves their
     * visibility unchanged.
     */
    private fun setSmallProfile(user: UserCard) {
        if (!user.hasSmallProfile) {
            binding.smallProfileImage.visibility = View.GONE
            binding.smallProfileSecondImage.visibility = View.GONE
            return
        }

        user.smallProfile?.let { smallProfile ->
            if (smallProfile.photoUrlList.size >= 2) {
                binding.smallProfileImage.visibility = View.VISIBLE
                Glide.with(this)
                    .load(smallProfile.photoUrlList[0].url())
                    .apply(RequestOptions().dontAnimate())
                    .apply(RequestOptions().placeholder(R.drawable.gray_box))
                    .into(binding.smallProfileImage)
                    .clearOnDetach()

                binding.smallProfileSecondImage.visibility = View.VISIBLE
                Glide.with(this)
                    .load(smallProfile.photoUrlList[1].url())
                    .apply(RequestOptions().dontAnimate())
                    .apply(RequestOptions().placeholder(R.drawable.gray_box))
                    .into(binding.smallProfileSecondImage)
                    .clearOnDetach()
            } else {
                binding.smallProfileImage.visibility = View.VISIBLE
                binding.smallProfileSecondImage.visibility = View.GONE
                Glide.with(this)
                    .load(smallProfile.photoUrl.url())
                    .apply(RequestOptions().dontAnimate())
                    .into(binding.smallProfileImage)
                    .clearOnDetach()
            }
        }
    }

    /**
     * Called before a transition starts so both layers begin visible and fully opaque, whatever
     * state a previous run left them in.
     */
    fun showSlideImages() {
        binding.profileImage.visibility = View.VISIBLE

        binding.profileImage.alpha = 1.0f

        binding.slideImage.visibility = View.VISIBLE
        binding.slideImage.alpha = 1.0f
    }

    /**
     * Checks video first, then slideshow, then small profile; a card with none of these, or a
     * small profile with fewer than two photos, gets no animation.
     */
    fun startAnimation() {
        when {
            user?.isVideo == true -> {
                playVideo()
            }

            user?.isSlideshow == true -> {
                showSlideImages()
                if (slideshowAnimator == null) {
                    slideshowAnimator =
                        TransitionUtils.createTransitionAnimator(binding.profileImage, binding.slideImage)
                }
                slideshowAnimator?.start()
            }

            user?.hasSmallProfile == true -> {
                if (user?.smallProfile!!.photoUrlList.size >= 2) {
                    showSlideImages()
                    // The slide image holds no photo of this user.
                    binding.slideImage.visibility = View.INVISIBLE
                    // Animates between the two small thumbnails instead of the main images.
                    if (slideshowAnimator == null) {
                        slideshowAnimator =
                            TransitionUtils.createTransitionAnimator(
                                binding.smallProfileImage,
                                binding.smallProfileSecondImage
                            )
                    }
                    slideshowAnimator?.start()
                }
            }

            else -> {
            }
        }
    }

    /**
     * After setting the cost label, a card already past STATUS_NOTHING fires freeCardOpenCallback
     * at once. Otherwise a call made while the dim is hidden only shows the dim, and a call made
     * while it is visible spends candy and fires cardOpenCallback on success.
     */
    fun openCard(contentIndex: Int, source: String?) {
        // Only one open request at a time
        synchronized(loading) {
            if (loading.get()) return
            loading.set(true)

            // A contentIndex of 0 shows the free label, and 5 shows "5".
            binding.openCostText.text =
                if (contentIndex == 0) context.getString(R.string.my_ideal_type_free) else "$contentIndex"
            user?.let { user ->
                if (user.matchingStatus != CardStatusEnum.STATUS_NOTHING.status) {
                    freeCardOpenCallback?.invoke(user.idx)
                    loading.set(false)
                } else {
                    if (binding.profileDim.isVisible) {
                        // Falls back to marker_profile when no source is given. Loading stays true
                        // until the request finishes, so calls made in the meantime return early.
                        cardRepository.consumeCandy(user.idx, source ?: "marker_profile")
                            .applyIoMainSingle().subscribeBy(
                                onError = {
                                    loading.set(false)
                                },
                                onSuccess = {
                                    loading.set(false)
                                    cardOpenCallback?.invoke(user.idx)
                                }
                            )
                    } else {
                        // This first call only arms the dim, so nothing is charged yet.
                        scheduleProfileDim()
                        loading.set(false)
                    }
                }
            }
        }
    }

    /**
     * Clears the timer along with hiding the dim, so a pending auto-hide cannot fire later.
     */
    fun hideProfileDim() {
        if (binding.profileDim.isVisible) {
            disposables.clear()
            binding.profileDim.visibility = View.GONE
        }
    }

    /**
     * Shows the dim and restarts a 3000 ms timer, so calling again before it fires resets the
     * countdown to a full three seconds.
     */
    fun scheduleProfileDim() {
        if (user == null) return

        binding.profileDim.visibility = View.VISIBLE
        disposables.clear()
        disposables.add(Completable.timer(3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                disposables.clear()
                binding.profileDim.visibility = View.GONE
            })
    }
}
