/*
 * Fading popup over the choice cross area's two profile images, nickname and point message. Init
 * inflates the layout, requires four child views and places them in a private binding. It then
 * builds two animations. The show animation's listener is handed the hide animation, and the hide
 * animation's own listener is tied to this view. Any running animation is cleared when the view
 * leaves the window.
 */
package com.norlanor.presenter.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.ChoiceCrossAnimationListener
import unnamed.ChoiceCrossShowListener
import unnamed.ErrorReporter
import unnamed.ViewChoiceCrossBottomAreaBinding

class ChoiceCrossPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ViewChoiceCrossBottomAreaBinding

    private val showAnimation: Animation

    init {
        LayoutInflater.from(context).inflate(R.layout.view_choice_cross_bottom_area, this)
        // Each missing child is reported through ErrorReporter.fail with its resource name.
        val pointMessage =
            this.findViewById<TextView>(R.id.point_message) ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.point_message)}")
        val profileImageMe = this.findViewById<CircleImageView>(R.id.profile_image_me) ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.profile_image_me)}")
        val profileImageYou = this.findViewById<CircleImageView>(R.id.profile_image_you) ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.profile_image_you)}")
        val topNickname = this.findViewById<TextView>(R.id.top_nickname) ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(R.id.top_nickname)}")
            this.binding = ViewChoiceCrossBottomAreaBinding(this, pointMessage, profileImageMe, profileImageYou, topNickname)

        val hideAnimation = AnimationUtils.loadAnimation(
            context, R.anim.alpha_hide_300millis_animation
        ).apply {
            // Once started, the hide animation waits 1000 ms before it begins.
            startOffset = 1000
            setAnimationListener(ChoiceCrossAnimationListener(this@ChoiceCrossPopupView))
        }

        showAnimation = AnimationUtils.loadAnimation(
            context, R.anim.alpha_show_300millis_animation
        ).apply {
            // This listener is the only place the hide animation is passed to; nothing else in
            // this class starts it.
            setAnimationListener(ChoiceCrossShowListener(this@ChoiceCrossPopupView, hideAnimation))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after super, so whatever animation is attached to this view is cancelled once it is
        // off screen and does not keep running on a detached view.
        clearAnimation()
    }
}
