/*
 * A RoundCandyButton that, on each layout, works out in hiddenTranslationY the upward offset that
 * moves it past its own height and top margin; active and visibleFlag are plain flags kept for
 * callers.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.DorvaLia.ui.RoundCandyButton

class VideoFeedFloatingMoreButton(context: Context, attrs: AttributeSet?) :
    RoundCandyButton(context, attrs) {

    var active = false
    var hiddenTranslationY = 0f
    var visibleFlag = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val params = (layoutParams as ViewGroup.MarginLayoutParams)
        // For example, 48 px tall with a 16 px top margin gives -64f.
        hiddenTranslationY = -1f * (measuredHeight + params.topMargin)
    }
}
