/*
 * A ViewPager whose swiping can be switched off through swipeEnabled; while it is false, neither
 * touch interception nor touch handling reaches the pager, and exceptions from the base handlers
 * are caught so the touch counts as unhandled.
 */
package com.DorvaLia.main.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MainSwipeControlPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            try {
                super.onInterceptTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                false
            }
        } else {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            return if (swipeEnabled) super.onTouchEvent(event) else false
        } catch (ex: Exception) {
            // On any exception the touch is not handled.
            false
        }
    }
}
