/*
 * Shows a badge dot that follows the cached app badge setting for its badgeKey. It registers one
 * observer on attach and removes that same observer on detach.
 */
package com.norlanor.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.DorvaLia.R
import unnamed.AppBadgeManager
import unnamed.TypefaceStyles
import unnamed.WebOrBadgeObserver

class DotBadgeView(context: Context, attrs: AttributeSet?) : BadgeView(context, attrs) {

    init {
        if (background == null) {
            setBackgroundResource(R.drawable.circle_badge)
        }
        gravity = Gravity.CENTER

        if (!isInEditMode) {
            val styles = TypefaceStyles.Holder.instance
            val currentTypeface = typeface
            // The comparison results are not used.
            if (currentTypeface != styles.typefaceExceptScaling) {
                currentTypeface == styles.typefaceExceptScalingBold
            }
        }
    }

    private val lifecycleObserver: WebOrBadgeObserver = WebOrBadgeObserver(this, 1)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Layout previews and views with no key skip the subscription. A key assigned after
        // attaching takes effect only on the next attach.
        if (isInEditMode || badgeKey == null) return

        findViewTreeLifecycleOwner()?.run {
            AppBadgeManager.getCachedSetting(badgeKey!!)?.observe(this, lifecycleObserver)
        }
    }

    override fun onDetachedFromWindow() {
        if (badgeKey == null) {
            super.onDetachedFromWindow()
            return
        }
        // The setting is looked up again by the current key, so it is the one observed only if the
        // key has not changed since attach.
        AppBadgeManager.getCachedSetting(badgeKey!!)?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }
}
