/*
 * Provides a ViewPager whose swiping can be switched off through swipeEnabled. When it is off, the
 * pager neither intercepts nor handles touches. Exceptions thrown by the superclass's touch
 * handling are swallowed and reported as unhandled.
 */
package com.norlanor.presenter.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MainSwipeControlPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * ViewPager 스크롤 활성화 / 비활성화.
     */
    var swipeEnabled = true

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

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            if (swipeEnabled) {
                super.onTouchEvent(event)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

}
