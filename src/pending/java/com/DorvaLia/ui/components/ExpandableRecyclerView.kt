/*
 * Makes a RecyclerView that can be held to the height of a fixed number of rows and animate
 * between that height and its full content height. onMeasure derives the collapsed height from the
 * first child and builds a pair of 350 ms height animators. The listener set through
 * setAnimationListener marks an animation as running and flips expanded when it ends. While
 * collapsed and idle, measurement is forced to the collapsed height.
 */
package com.DorvaLia.ui.components

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import e7.ExpandUpdateListener
import unnamed.StyleableAttrs

class ExpandableRecyclerView : RecyclerView {
    private var collapsedHeight = 0
    private var isAnimating = false
    /**
     * Runs from collapsedHeight to the full measured height; collapseAnimator runs the other way.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    private var animationListener: Animator.AnimatorListener? = null
    var expanded = true
    private var visibleItemCount = 1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setNestedScrollingEnabled(false)
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.expandableRecyclerView, 0, 0)
        try {
            // When the attributes are absent, the view keeps one visible row and starts expanded.
            visibleItemCount = typedArray.getInteger(1, 1)
            expanded = typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Animators are rebuilt on each measure that has a child and a layout manager while
        // expanded and not animating; collapsed, they are only built if missing, as the height may
        // then be held at the collapsed value.
        // Every row is sized like the first child: a 120 px child with visibleItemCount 3 gives
        // 360. measuredHeight here holds this pass's full height.
        if (!isAnimating && (expanded || expandAnimator == null) && childCount > 0 && layoutManager != null) {
            requireNotNull(this.layoutManager)
            collapsedHeight = RecyclerView.n_2.L(getChildAt(0)) * visibleItemCount
            // A zero collapsed height keeps whatever animators were built before.
            if (collapsedHeight != 0) {
                expandAnimator = createHeightAnimator(collapsedHeight, measuredHeight)
                collapseAnimator = createHeightAnimator(measuredHeight, collapsedHeight)
            }
        }

        // 未展开且不在动画中时，强制设置测量高度
        if (!expanded && !isAnimating && collapsedHeight != 0) {
            // While idle and collapsed with, for example, collapsedHeight 360, the view measures
            // 360 high whatever its content. While an animation runs, this pin is skipped and the
            // normal measure applies.
            setMeasuredDimension(measuredWidth, collapsedHeight)
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    private val updateListener = ExpandUpdateListener(this, 3)
    /**
     * animationListener is read when each animator is built, so a listener set later reaches only
     * animators built by a later measure.
     */
    private fun createHeightAnimator(start: Int, end: Int): ValueAnimator {
        return ValueAnimator.ofInt(start, end).apply {
            duration = 350
            interpolator = DecelerateInterpolator()
            addUpdateListener(updateListener)
            addListener(animationListener)
        }
    }

    /**
     * expanded flips only when an animation ends, so during the animation it still holds the state
     * being left, and the callback then receives the new state. isAnimating, set on start, blocks
     * both animator rebuilding and the collapsed-height pin in onMeasure.
     */
    fun setAnimationListener(callback: ((Boolean) -> Unit)?) {
        this.animationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    expanded = !expanded
                    callback?.invoke(expanded)
                    isAnimating = false
                }
            }
    }
    companion object {
        const val DEFAULT_COLLAPSED_COUNT = 0
    }
}
