/*
 * Hosts one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * nearest ViewPager2 ancestor may take the touch. onInterceptTouchEvent finds that pager through
 * parentViewPager and asks canChildScroll whether the first child can move along the pager's
 * orientation. It then toggles requestDisallowInterceptTouchEvent on the parent chain. startX and
 * startY carry the ACTION_DOWN position into the following ACTION_MOVE events.
 */
package com.DorvaLia.community.page.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    var touchSlop = 0
    var startX = 0f
    var startY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) gives direction -1, so the child is asked
        // whether it can scroll back toward its start. Orientation 0 and 1 match ViewPager2's
        // horizontal and vertical constants.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.run {
            val orientation = orientation

            // A child that cannot scroll either way leaves the gesture to the default handling.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return@run

            if (e.action == MotionEvent.ACTION_DOWN) {
                startX = e.x
                startY = e.y
                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - startX
                val dy = e.y - startY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's own orientation counts only half
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Example on a horizontal pager with touchSlop 16: dx 30 and dy 20 scale to 15
                    // and 20, so the gesture counts as vertical and ancestors may intercept. Moves
                    // along the pager's axis stay with the child only while it can still scroll
                    // that way.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
