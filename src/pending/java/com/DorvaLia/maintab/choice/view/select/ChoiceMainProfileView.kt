/*
 * Shows one user's profile card for the choice screen. bindUser stores the user, installs per-user
 * listeners on the shared Animation objects and loads a blurred backup image. showUser fills in
 * the nickname, description and profile button, then either slides and scales the card in or loads
 * the main image at once. showPassedCover overlays a passed cover once per card, gated by the
 * coverShown and animating flags, and any assignment to lastSet clears the card so a cover can
 * play again. Results leave the view only through the nullable notify callbacks.
 */
package com.DorvaLia.maintab.choice.view.select

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.core.databinding.ChoiceMainProfileBinding
import app.core.maintab.choice.view.select.AlphaShowListener
import app.core.maintab.choice.view.select.BindUserListener
import app.core.maintab.choice.view.select.FadeOutListener
import app.core.maintab.choice.view.select.ImageClickListener
import app.core.maintab.choice.view.select.LoadCallbackListener
import app.core.maintab.choice.view.select.SlideBackListener
import app.core.maintab.choice.view.select.SlideListener
import app.core.util.AnimationAdapter
import app.core.util.ScreenUtils
import com.norlanor.dorvalia.data.entity.setting.AccountInfo
import app.core.util.image.loader.extensions.doAsyncLoadBlurProfile
import app.core.util.image.loader.extensions.doAsyncLoadProfile
import com.DorvaLia.R
import com.DorvaLia.api.models.choice.Choice
import com.bumptech.glide.Glide
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class ChoiceMainProfileView(
        context: Context,
        attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {
    private val binding: ChoiceMainProfileBinding = ChoiceMainProfileBinding.inflate(LayoutInflater.from(context), this, true)
    private val animationDuration = context.resources.getInteger(R.integer.choice_anim_duration).toLong()
    private val scaleInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_scale_in)
    private val alphaShowAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_alpha_show_animation)
    private val scaleFadeInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_scale_fade_in)
    private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.choice_fade_out)
    /**
     * Becomes true after showPassedCover runs and goes back to false only when lastSet is
     * assigned; while true, further showPassedCover calls start no new cover animation.
     */
    private val coverShown = AtomicBoolean(false)
    /**
     * While true, showPassedCover returns at once; the end of scaleFadeInAnimation sets it back to
     * false after notifyProfileSelected has run.
     */
    private val animating = AtomicBoolean(false)
    var clickable: AtomicBoolean = AtomicBoolean(true)

    var user: Choice.User? = null
    /**
     * Assigning either value, even the current one, first resets the card: both images are
     * emptied, the shadow and all cover layers are hidden, the container returns to translationX
     * 0, and coverShown is cleared so showPassedCover can play again.
     */
    var lastSet: Boolean = false
        set(value) {
            coverShown.set(false)
            binding.choiceMainProfileImage.setImageDrawable(null)
            binding.choiceMainProfileImageBackup.setImageDrawable(null)
            binding.choiceMainProfileShadow.visibility = View.INVISIBLE
            binding.choiceMainProfileImageContainer.translationX = 0.0f
            binding.choiceMainProfileImageCoverBackground.visibility = View.INVISIBLE
            binding.choiceMainProfileImageCoverBackgroundPassed.visibility = View.INVISIBLE
            binding.choiceMainProfileImageCover.visibility = View.INVISIBLE
            field = value
        }

    /**
     * ObjectAnimator.ofFloat with a single value animates translationX from whatever the container
     * holds when it starts to this target, over animationDuration.
     */
    private val slideAnimator: Animator = ObjectAnimator.ofFloat(
            binding.choiceMainProfileImageContainer,
            "translationX",
            if (attrs != null) {
                val ta = context.obtainStyledAttributes(attrs, R.styleable.ChoiceMainProfileView)
                val start = ta.getBoolean(0, true)
                // Half the screen height, negative unless the attribute is set to false
                val transitionX = ScreenUtils.i().getScreenSize().y / 2 * if (start) -1 else 1
                ta.recycle()
                // Example: a screen y of 1921 gives 1921 / 2 = 960 by integer division before the
                // sign, so the target is -960f by default or 960f when the attribute is false.
                transitionX.toFloat()
            } else {
                0.0f
            }
    ).setDuration(animationDuration)

    /**
     * Cloned before init adds any listener, so the copy starts with no listeners and only gets
     * SlideBackListener, while slideAnimator only gets SlideListener; both keep the same target
     * value, duration and animated container.
     */
    private val slideBackAnimator: Animator = (slideAnimator as ObjectAnimator).clone()

    init {
        alphaShowAnimation.setAnimationListener(AlphaShowListener(this))
        fadeOutAnimation.setAnimationListener(FadeOutListener(this))
        slideAnimator.addListener(SlideListener(this))
        slideBackAnimator.addListener(SlideBackListener(this))
        binding.choiceMainProfileImage.setOnClickListener(ImageClickListener(this))
    }

    companion object {
        @JvmStatic
        fun showUser(view: ChoiceMainProfileView, user: Choice.User, showImageAnimation: Boolean) {
            view.setUserView(user)

            when (showImageAnimation) {
                true -> {
                    view.slideAnimator.start()
                    // The slide and the scale-in on the backup image run together; the main image
                    // is only loaded after the scale-in ends.
                    view.binding.choiceMainProfileImageBackup.startAnimation(view.scaleInAnimation)
                }
                false -> {
                    view.context.doAsyncLoadProfile(user.thumbnail, view.binding.choiceMainProfileImage)
                    view.notifyMainProfileViewReady?.invoke()
                    view.updateImpressedLabel(user.isImpressedToMe)
                }
            }
        }

        @JvmStatic
        fun fadeOutCover(view: ChoiceMainProfileView) {
            if (view.binding.choiceMainProfileImageCover.visibility == View.VISIBLE) {
                view.binding.choiceMainProfileImageCover.startAnimation(view.fadeOutAnimation)
            }
        }
    }

    /**
     * The callbacks that this class invokes are called with safe calls, so an unset one is skipped
     * without error.
     */
    var notifyProfileSelected: ((Choice.User) -> Unit)? = null
    var notifyProfilePassed: (() -> Unit)? = null
    var notifyMainProfileViewReady: (() -> Unit)? = null
    var stopTimer: (() -> Unit)? = null
    var disableOtherView: (() -> Unit)? = null

    /**
     * Called for each newly bound user; it replaces the listeners on the shared scale animations
     * so their handlers capture this user instead of the previous one.
     */
    private fun setAnimationListener(user: Choice.User) {
        scaleFadeInAnimation.setAnimationListener(object : AnimationAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                notifyProfileSelected?.invoke(user)
                // animating is cleared only after the selection callback returns, so
                // showPassedCover stays blocked during that callback.
                animating.set(false)
            }

            override fun onAnimationStart(animation: Animation?) {
                binding.choiceMainProfileImageCoverBackground.startAnimation(alphaShowAnimation)
            }
        })

        scaleInAnimation.setAnimationListener(object : AnimationAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                context.doAsyncLoadProfile(user.thumbnail, binding.choiceMainProfileImage)
                notifyMainProfileViewReady?.invoke()
                updateImpressedLabel(user.isImpressedToMe)
            }
        })
    }

    /**
     * Empties the backup image and hides the shadow, then runs the cloned slide animator, which
     * carries SlideBackListener.
     */
    fun resetProfile() {
        binding.choiceMainProfileImageBackup.setImageDrawable(null)
        binding.choiceMainProfileShadow.visibility = View.INVISIBLE
        slideBackAnimator.start()
    }

    fun showPassedCover(finalCover: Boolean) {
        if (animating.get()) {
            return
        }

        // Only the first call after a reset builds the cover; later calls only set coverShown
        // again.
        if (coverShown.get().not()) {
            binding.choiceMainProfileImageCoverBackground.visibility = View.INVISIBLE
            binding.choiceMainProfileImageCoverCheck.visibility = View.INVISIBLE
            binding.choiceMainProfileImageCover.visibility = View.VISIBLE

            // A fresh instance rather than the shared alphaShowAnimation, so AlphaShowListener
            // does not fire and the listener set here does not replace it.
            val animation = AnimationUtils.loadAnimation(context, R.anim.choice_alpha_show_animation)
            animation.setAnimationListener(object : AnimationAdapter() {
                override fun onAnimationStart(animation: Animation?) {
                    binding.choiceMainProfileImageCoverBackgroundPassed.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (finalCover) {
                        return
                    }

                    notifyProfilePassed?.invoke()
                }
            })

            binding.choiceMainProfileImageCoverBackgroundPassed.startAnimation(animation)
        }

        // Set whether or not the cover was built, so repeating the call has no visible effect
        // until lastSet resets it.
        coverShown.set(true)
    }

    /**
     * Fills the text and the profile button for the user; the button's state machine moves to
     * candy_used for an opened profile and to profile_init otherwise, and the shadow becomes
     * visible.
     */
    private fun setUserView(user: Choice.User) {
        binding.choiceMainProfileNickname.text = user.nickname
        binding.choiceMainProfileDesc.text = user.desc()

        binding.choiceMainProfileButton.opened = user.isOpened
        when {
            user.isOpened -> binding.choiceMainProfileButton.stateMachine.transitionTo("candy_used")
            else -> binding.choiceMainProfileButton.stateMachine.transitionTo("profile_init")
        }

        binding.choiceMainProfileButton.opened = user.isOpened
        binding.choiceMainProfileButton.userIdx = user.idx
        binding.choiceMainProfileButton.candyCount = user.profileCandy

        binding.choiceMainProfileShadow.visibility = View.VISIBLE
    }

    /**
     * Binding a user with the same idx again does nothing. When lastSet is true, the blurred
     * backup and its load callback are skipped, and the flag is set back to false (resetting the
     * card) before the main image loads.
     */
    fun bindUser(user: Choice.User, countDownLatch: CountDownLatch, showImageAnimation: Boolean) {
        // A first bind always passes this check, since a null user gives a null idx.
        if (this.user?.idx != user.idx) {
            this.user = user
            setAnimationListener(user)

            if (lastSet.not()) {
                // The backup is loaded blurred; its completion goes through LoadCallbackListener
                // to BindUserListener, together with the latch and the showImageAnimation flag.
                binding.choiceMainProfileImageBackup.context.doAsyncLoadBlurProfile(
                    user.thumbnail,
                    binding.choiceMainProfileImageBackup,
                    LoadCallbackListener(
                        BindUserListener(
                            this,
                            countDownLatch,
                            user,
                            showImageAnimation)))
            } else {
                lastSet = false
                Glide.with(context).load(this.user?.thumbnail).into(binding.choiceMainProfileImage)
                updateImpressedLabel(this.user?.isImpressedToMe ?: false)
            }
            binding.choiceMainProfileButton.visibility = if (user.isViewProfile == true) View.VISIBLE else View.INVISIBLE
        }
    }

    fun updateImpressedLabel(enable: Boolean) {
        // A new AccountInfo is read on every call to pick the gradient by its isMale flag;
        // visibility is set independently of that choice.
        binding.choiceMainProfileImpressedLabel.setBackgroundResource(if (AccountInfo().isMale()) {
            R.drawable.gradient_live_impressed_person_for_men
        } else {
            R.drawable.gradient_live_impressed_person_for_women
        }
        )
        binding.choiceMainProfileImpressedLabel.visibility = if (enable) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing both Glide targets on detach cancels pending loads into these views and
        // releases their images.
        binding.choiceMainProfileImage?.let {
            if (it.context != null) {
                Glide.with(it).clear(it)
            }
        }
        binding.choiceMainProfileImageBackup?.let {
            if (it.context != null) {
                Glide.with(it).clear(it)
            }
        }
    }

}
