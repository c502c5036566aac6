/*
 * Runs the given callback when an animation ends, and does nothing when the callback is null.
 */
package com.DorvaLia.maintab.choice.view.waiting

import android.animation.Animator
import com.DorvaLia.common.SimpleAnimatorListener

class AnimationEndListener(private val refresh: (() -> Unit)?) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        refresh?.invoke()
    }
}
