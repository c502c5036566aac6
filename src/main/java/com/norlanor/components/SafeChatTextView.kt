/*
 * Text view that, when detached from a window, first sends itself a synthetic ACTION_CANCEL touch
 * event at 0,0 to end any touch handling in progress. It then recycles the event and finishes the
 * normal detach. A null context throws at construction.
 */
package com.norlanor.components

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class SafeChatTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : AppCompatTextView(context!!, attrs, 0) {

    override fun onDetachedFromWindow() {
        val now = SystemClock.uptimeMillis()

        val cancel =  MotionEvent.obtain(now,now,MotionEvent.ACTION_CANCEL,0f,0f,0)


        dispatchTouchEvent(cancel)
        cancel.recycle()

        super.onDetachedFromWindow()
    }

}
