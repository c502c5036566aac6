/*
 * Shows one candidate profile card and runs its animations. load wires this user's animation
 * listeners and starts the thumbnail load into the backup image with a ProfileLoadListener.
 * applyUser binds the text and then fills the main image in one of two ways. Either it plays the
 * scale-in, after which ProfileReadyAnimationListener fills the main image, or it fills the main
 * image at once. playPassAnimation lays the passed cover over the card, and setLastSet and
 * resetCard put the card back into an empty or ready state. The shared isAnimating and
 * isTransitioning flags gate the pass animation, and owners hear of progress through the nullable
 * callback fields.
 */
package com.norlanor.presenter.choice.view.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.choice.Choice
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AlphaShowAnimationListener
import unnamed.AnimationListenerAdapter
import unnamed.AnalyticsLogger
import unnamed.BaseComponentView
import unnamed.CardApi
import unnamed.ChoiceMainProfileComponent
import unnamed.ChoiceProfileClickHandler
import unnamed.ChoiceProfileClickListener
import unnamed.ChoiceTapClickListener
import unnamed.FadeOutAnimationListener
import unnamed.ImageLoader
import unnamed.ProfileLoadListener
import unnamed.ViewChoiceMainProfileBinding
import unnamed.setOnSingleClickListener as makeClickDebounce
import unnamed.FeatureFlagState

class ChoiceMainProfileView(context: Context, attrs: AttributeSet?) : BaseComponentView(context, attrs, 0) {
    @JvmField val binding = ViewChoiceMainProfileBinding.inflate(LayoutInflater.from(context), this, true)

    private val scaleInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_scale_in)
    private val alphaShowAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_alpha_show_animation)
    @JvmField val scaleFadeInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_scale_fade_in)
    private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_fade_out)

    /**
     * Set by playPassAnimation and cleared by setLastSet, resetCard and the impressed branch of
     * applyUser. While it is true, a further pass call shows no new cover.
     */
    @JvmField val isAnimating: AtomicBoolean = AtomicBoolean(false)
    /**
     * While true, playPassAnimation returns at once. It is cleared when scaleFadeInAnimation ends.
     */
    @JvmField val isTransitioning: AtomicBoolean = AtomicBoolean(false)
    @JvmField var clickable: AtomicBoolean = AtomicBoolean(true)

    @JvmField var notifyProfileSelected: ((user: Choice.User) -> Unit)? = null
    @JvmField var notifyProfilePassed: (() -> Unit)? = null
    /**
     * Invoked once the main image has been requested, from resetCard, from
     * ProfileReadyAnimationListener and from the non-impressed branch of applyUser.
     */
    var notifyMainProfileViewReady: (() -> Unit)? = null
    @JvmField var stopTimer: (() -> Unit)? = null

    lateinit var cardRepository: CardApi

    @JvmField var disableOtherView: (() -> Unit)? = null

    init {
        // Injection is skipped in the layout editor and when the injected flag is already set.
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ChoiceMainProfileComponent).inject(this)
        }

        // These two animations keep these listeners for the view's lifetime. That is why
        // playPassAnimation loads its own copy of the alpha animation instead of replacing this
        // listener.
        alphaShowAnimation.setAnimationListener(AlphaShowAnimationListener(this))
        fadeOutAnimation.setAnimationListener(FadeOutAnimationListener(this))
    }

    override fun onDetachedFromWindow() {
        // Clearing both image views cancels pending Glide loads, so a finished request does not
        // draw into a detached card.
        super.onDetachedFromWindow()
        binding.image.run {
            if (context != null) {
                Glide.with(this).clear(this)
            }
        }
        binding.imageBackup.run {
            if (context != null) {
                Glide.with(this).clear(this)
            }
        }
    }

    fun setLastSet(isPlayingAnimation: Boolean) {
        // Empties the card completely: images, texts, offset and every cover layer. Clearing
        // isAnimating lets the next pass animation play again.
        isAnimating.set(false)
        binding.image.apply {
            setImageDrawable(null)
        }
        binding.imageBackup.apply {
            setImageDrawable(null)
        }
        binding.nickname.text = null
        binding.age.text = null
        binding.desc.text = null
        binding.container.translationX = 0f

        binding.cover.visibility = View.INVISIBLE
        binding.coverBackground.visibility = View.INVISIBLE
        binding.coverBackgroundPassed.visibility = View.INVISIBLE
    }

    fun resetCard() {
        binding.imageBackup.setImageDrawable(null)
        binding.container.apply { translationX = 0f }
        // The ready callback runs before isAnimating is cleared, so the callback still sees the
        // flag as true.
        notifyMainProfileViewReady?.invoke()
        isAnimating.set(false)
    }


    private fun setUserView(user: Choice.User) {
        // With age 25 the two views read as the nickname followed by ", 25".
        binding.nickname.text = String.format("%s", user.nickname)
        binding.age.text = String.format(", %s", user.age)
        binding.desc.text = user.desc()
        // apply returns the button itself, so the click listener below is set on the same button
        // as the tap listener.
        binding.button.apply {
            setTabButton(user.isOpened)
            doubleTapMainText = user.profileCandy.toString()
            setOnTapClickListener(ChoiceTapClickListener())
        }.setOnClickListener(ChoiceProfileClickListener(user, this@ChoiceMainProfileView))
    }

    /**
     * An Animation keeps one listener, so each call replaces the listeners bound for the previous
     * user. This keeps the scale-in finishing with the current user's data.
     */
    private fun setAnimationListener(user: Choice.User) {
        scaleFadeInAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                binding.coverBackground.startAnimation(alphaShowAnimation)
            }

            override fun onAnimationEnd(animation: Animation) {
                isTransitioning.set(false)
            }
        })
        scaleInAnimation.setAnimationListener(ProfileReadyAnimationListener(user = user, view = this))
        // Taps on the main image within 500 ms of the previous one are ignored.
        binding.image.makeClickDebounce(500L, ChoiceProfileClickHandler(user, this))
    }

    fun load(user: Choice.User, latch: CountDownLatch, isImpressed: Boolean) {
        setAnimationListener(user)
        val imageView = binding.imageBackup
        ImageLoader.load(
            imageView.context,
            data = user.thumbnail,
            imageView = imageView,
            listener = ProfileLoadListener(latch, this, user, isImpressed)
        )
        // A null isViewProfile counts as false and hides the button, which still keeps its layout
        // space.
        binding.button.visibility = if (user.isViewProfile == true) View.VISIBLE else View.INVISIBLE
    }

    class ProfileReadyAnimationListener(
        private val user: Choice.User,
        private val view: ChoiceMainProfileView
    ) : AnimationListenerAdapter() {
        /**
         * Runs when the scale-in ends. It swaps the backup image for the main image, then signals
         * readiness and refreshes the label with this listener's user.
         */
        override fun onAnimationEnd(animation: Animation) {
            ImageLoader.load(
                view.context,
                data = user.thumbnail,
                imageView = view.binding.image,
            )

            view.binding.imageBackup.visibility = View.INVISIBLE
            view.notifyMainProfileViewReady?.invoke()
            view.updateImpressedLabel(user.isImpressedToMe())
        }
    }

    fun updateImpressedLabel(isImpressedToMe: Boolean) {
        // The label background follows FeatureFlagState's isMale value. INVISIBLE rather than GONE
        // keeps the label's space in the layout.
        val drawable = if (FeatureFlagState(context).isMale()) R.drawable.gradient_live_impressed_person_for_men
        else R.drawable.gradient_live_impressed_person_for_women
        binding.impressedLabel.setBackgroundResource(drawable)
        val visible = if (isImpressedToMe) View.VISIBLE else View.INVISIBLE
        binding.impressedLabel.visibility = visible
    }

    fun hideOverlay() {
        // Does nothing unless the cover is showing, so calling it on a clean card is harmless.
        if (binding.cover.visibility == View.VISIBLE) {
            binding.coverBackground.visibility = View.INVISIBLE
            binding.coverBackgroundPassed.visibility = View.INVISIBLE
            binding.cover.visibility = View.INVISIBLE
        }
    }

    fun playPassAnimation(isPlayingAnimation: Boolean) {
        // An early return here leaves isAnimating untouched.
        if (isTransitioning.get()) return
        // Only the first call after the flag is cleared shows the cover. Later calls skip straight
        // to setting the flag again.
        if (!isAnimating.get()) {
            binding.apply {
                coverBackground.visibility = View.INVISIBLE
                coverCheck.visibility = View.INVISIBLE
                cover.visibility = View.VISIBLE
            }
            // A fresh instance, so the listener below does not displace the
            // AlphaShowAnimationListener on the shared alphaShowAnimation.
            with(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.choice_alpha_show_animation
                )
            ) {
                setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationStart(animation: Animation) {
                        binding.coverBackgroundPassed.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // When the caller is still playing its own animation, the passed callback
                        // is left out. The cover shows without notifying anyone.
                        if (!isPlayingAnimation) {
                            notifyProfilePassed?.invoke()
                        }
                    }
                })
                binding.coverBackgroundPassed.startAnimation(this)
            }
        }
        isAnimating.set(true)
    }

    companion object {
        const val INITIAL_FLAG = 0

        /**
         * The impressed branch resets the card and plays the scale-in; the main image and ready
         * callback follow when it ends. Otherwise the main image is loaded directly and the ready
         * callback and label run at once.
         */
        fun applyUser(view: ChoiceMainProfileView, user: Choice.User, isImpressed: Boolean) {
            val binding = view.binding
            view.setUserView(user)
            if (isImpressed) {
                view.hideOverlay()
                with(binding.container) {
                    this.translationX = 0f
                    view.isAnimating.set(false)
                }
                // The main image is filled in by ProfileReadyAnimationListener once this animation ends
                binding.imageBackup.run {
                    visibility = View.VISIBLE
                    startAnimation(view.scaleInAnimation)
                }
            } else {
                ImageLoader.load(view.context, data = user.thumbnail, imageView = binding.image)

                view.notifyMainProfileViewReady?.invoke()
                view.updateImpressedLabel(user.isImpressedToMe())
            }
        }

        fun logOneClick(view: View) {
            AnalyticsLogger.logEventName("choice_profile_oneclick")
        }
    }

    /**
     * Posting this runnable delivers the user to notifyProfileSelected. It does nothing if no
     * callback is set.
     */
    class ProfileSelectedRunnable(private val user: Choice.User, private val view: ChoiceMainProfileView) :
        Runnable {
        override fun run() {
            view.notifyProfileSelected?.invoke(user)
        }
    }
}
