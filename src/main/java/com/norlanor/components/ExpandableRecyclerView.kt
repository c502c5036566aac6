/*
 * RecyclerView that shows either a collapsed height of a few rows or its full measured height. The
 * row count and the starting expanded flag come from XML attributes. Once children and a layout
 * manager exist, onMeasure works out the collapsed height from the first child and builds two 350
 * ms int animators between that height and the full height. Both animators share one update
 * listener and get the listener built by setAnimationListener. That listener keeps animating true
 * while an animation runs, so measuring takes the normal path, and it flips expanded when the
 * animation ends.
 */
package com.norlanor.components

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import unnamed.ExpandAnimationUpdateListener
import unnamed.ProfileBadgeViewStyleable

/**
 * expandable recycler view
 * 펼침/접힘 시 애니메이션 처리
 */
class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    companion object {
        private const val DEFAULT_SPAN = 1
    }

    /**
     * Number of rows left visible when collapsed; it defaults to 1.
     */
    private var itemsToShow: Int = DEFAULT_SPAN
    var expanded: Boolean = true

    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    private var animatorListener: Animator.AnimatorListener? = null
    /**
     * Collapsed height in px. It stays 0 until measured, and also when the first row has no
     * height.
     */
    private var visibleHeight = 0
    private var animating = false

    private val animationUpdateListener = ExpandAnimationUpdateListener(this)

    init {
        isNestedScrollingEnabled = false

        val a = context.theme.obtainStyledAttributes(
                attrs,
                ProfileBadgeViewStyleable.profile_badge_expandable_rv,
                0,
                0
        )

        try {
            itemsToShow = a.getInteger(R.styleable.ExpandableRecyclerView_ervItemsToShow, DEFAULT_SPAN)
            expanded = a.getBoolean(R.styleable.ExpandableRecyclerView_ervExpanded, true)
        } finally {
            a.recycle()
        }
    }

    private fun createAnimator(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 350
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(animationUpdateListener)
        // The listener attached is whatever setAnimationListener has set at creation time, so that
        // call must come before the animators are first built.
        animator.addListener(animatorListener)
        return animator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // This block keeps running on every pass until both animators exist, so a zero row height
        // is simply tried again on a later pass.
        if ((expandAnimator == null || collapseAnimator == null) &&
                childCount > 0 && layoutManager != null) {

            /* collapsed height: first item's height times the number of items to show */

            val itemView = getChildAt(0)
            val itemHeight = layoutManager!!.getDecoratedMeasuredHeight(itemView)

            // Rows of 120 px with itemsToShow 3 give a collapsed height of 360 px.
            val gridHeight = itemHeight * itemsToShow
            visibleHeight = gridHeight

            if (visibleHeight != 0) {
                // measuredHeight still holds the result of the previous pass here, because
                // super.onMeasure has not yet run in this call.
                expandAnimator = createAnimator(visibleHeight, measuredHeight)
                collapseAnimator = createAnimator(measuredHeight, visibleHeight)
            }
        }

        // Only a collapsed, idle view with a known collapsed height keeps its previous measured
        // width and forces the collapsed height; every other case measures normally.
        if (expanded || animating || visibleHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        } else {
            setMeasuredDimension(measuredWidth, visibleHeight)
        }
    }

    //애니메이션 시작 중단 끝
    fun setAnimationListener(listener: ((isExpanded: Boolean) -> Unit)?) {
        animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The flag is toggled, not set, so it stays correct only if each finished
                // animation moves to the opposite of the current state.
                expanded = !expanded
                listener?.invoke(expanded)
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }
        }
    }

}
