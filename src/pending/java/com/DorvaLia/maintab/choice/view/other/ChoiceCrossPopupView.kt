/*
 * Fades a bottom-area popup in and out using two alpha animations loaded from resources. The show
 * animation is public so callers can start it. Its listener receives this view and the hide
 * animation, so the two animations are linked through that listener and not started here. The hide
 * animation has a 1000 ms start offset, so once started it waits a second before it fades.
 */
package com.DorvaLia.maintab.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.DorvaLia.R

import app.core.databinding.ViewChoiceCrossBottomAreaBinding
import app.core.main.choice.view.callback.CrossPopupHideAnimationListener
import app.core.main.choice.view.callback.CrossPopupShowAnimationListener

class ChoiceCrossPopupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    var showAnimation: Animation
    val binding: ViewChoiceCrossBottomAreaBinding = ViewChoiceCrossBottomAreaBinding.inflate(LayoutInflater.from(context), this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any animation still set on the view, including a hide waiting out its offset,
        // once the view leaves the window.
        clearAnimation()
    }

    init {
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_hide_300millis_animation).apply {
            startOffset = 1000L
            setAnimationListener(CrossPopupHideAnimationListener(this@ChoiceCrossPopupView))
        }
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_show_300millis_animation).apply {
            setAnimationListener(CrossPopupShowAnimationListener(this@ChoiceCrossPopupView, hideAnimation))
        }
    }
}
