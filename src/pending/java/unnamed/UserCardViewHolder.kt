/*
 * Binds a PhotoCardItem's card into a photo card view. A card with a video shows and starts the
 * video view. Otherwise it shows the profile image and, when there are at least two slide photos,
 * a second image with a slide transition. play, pause and onDetach act on the video only while its
 * view is VISIBLE, and they report failures to Crashlytics instead of throwing. onAttach observes
 * the scroll-state live value with listener, and onDetach removes that observer.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.ItemStates.PhotoCardItem

class UserCardViewHolder(val binding: UserPhotoCardBinding) : ViewHolderBase(binding.root), PlayableHolder {

    /**
     * Within this class it is used only to remove pending slideRunnable callbacks before the slide
     * timer restarts.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so that onDetach removes the observer from the same live value that onAttach subscribed
     * to.
     */
    var subscription: MutableLiveData<Int>? = null

    val slideTimer = TransitionUtils.createTransitionAnimator(binding.slideImage, binding.profileImage)
    val slideRunnable = DeferredAction2(this, 2)

    val imageLoader = ContextLazy.createLazy(binding.root.context)

    /**
     * The same instance must go to observe and removeObserver, or the observer stays registered.
     */
    val listener = ViewStateObserver(this)

    override fun play() {
        try {
            if (binding.videoView.visibility == View.VISIBLE) {
                binding.videoView.startVideo()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("playOrResume error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun pause() {
        try {
            if (binding.videoView.visibility == View.VISIBLE) {
                binding.videoView.binding.videoView.pause()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("pause error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun setData(data: Any?) {
        (data as PhotoCardItem?)?.card?.run {
            // A non-empty videoUrl picks the video layout. Visibility is set in both branches
            // because a recycled holder may still show the other layout.
            if (videoUrl.length > 0) {
                binding.profileImage.visibility = View.INVISIBLE
                binding.slideImage.visibility = View.INVISIBLE
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.loadCardMedia(videoUrl, profileUrl)
                binding.videoView.startVideo()
            } else {
                binding.profileImage.visibility = View.VISIBLE
                binding.slideImage.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
                binding.profileImage.loadImageWithDefaults(profileUrl, ProfileImageOptions(1))
                // slidePhotos[1] needs at least two entries. With fewer, the slide image stays
                // visible but is not reloaded, and the timer is not restarted.
                if (slidePhotos.size >= 2) {
                    binding.slideImage.loadImageWithDefaults(slidePhotos[1], SlideImageOptions(1))
                    try {
                        // Removes any pending slideRunnable and resets the timer so that a slide
                        // from an earlier bind does not carry into this card.
                        mainHandler.removeCallbacks(slideRunnable)
                        slideTimer.reset()
                        slideTimer.start()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            // Order matters. A selected card is never dimmed, even if it has ended. An unselected
            // card that has ended, or that neighbours the selected card, is dimmed.
            binding.dimView.visibility = when {
                isSelected -> {
                    View.GONE
                }
                isEnded -> {
                    View.VISIBLE
                }
                isNeighborCardSelected -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

            binding.dimView.visibility

            binding.verificationBadges.setBadgeVisibility(
                isPhoneVerified,
                isFacebookVerified,
                isWorkVerified,
                hasVoice
            )

            binding.nicknameText.text = nickname
            binding.ageText.text = ", $age"
            binding.infoText.text = "$locationDesc・$jobDesc"
            // A new listener is created on each bind, so a click uses the card from the latest
            // bind.
            binding.root.setOnClickListener(UserCardClickListener(this@UserCardViewHolder, this))
            binding.pointText.text = point.toString()
        }
    }

    /**
     * With no lifecycle owner on the view tree, nothing is observed and subscription keeps its
     * earlier value.
     */
    override fun onAttach() {
        itemView.findViewTreeLifecycleOwner()?.let {
            subscription = AppStates.scrollStateStore.value.liveValue
            subscription?.observe(it, listener)
        }
    }

    override fun onDetach() {
        binding.overlayView.visibility = View.INVISIBLE
        subscription?.removeObserver(listener)
        try {
            if (binding.videoView.visibility == View.VISIBLE) {
                binding.videoView.binding.videoView.stop()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("stop error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun openCard(cardId: Int, cardType: String) {
        binding.root.isEnabled = true
        // An unknown cardType maps to an empty name, so no event is logged, but the profile screen
        // still opens.
        val event = when (cardType) {
            "todaycard" -> "home_open_todaycard"
            "special_card" -> "home_open_specialcard"
            "additional_card" -> "home_open_specialcard2"
            "bonuscard" -> "home_open_bonuscard"
            else -> ""
        }
        if (event.isNotEmpty()) {
            AnalyticsLogger.logEventName(event)
        }
        val intent = ProfileActivityContract.createIntent(
            itemView.context,
            ProfileArgs(cardType, cardId)
        )
        itemView.context.startActivity(intent)
    }
}
