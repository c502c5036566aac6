/*
 * A Toolbar that never consumes touches, because onTouchEvent always returns false, so the toolbar
 * does not claim touch events it receives.
 */
package com.DorvaLia.profile.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

class ProfileNonClickableToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs, 0) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
