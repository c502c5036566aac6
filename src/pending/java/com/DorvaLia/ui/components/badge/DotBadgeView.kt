/*
 * Dot badge that shows or hides itself from an Int stream tied to its badgeKey. On attach, it
 * needs both a badgeKey and a lifecycle owner from the context; then it observes
 * AnalyticsTracker's LiveData for that key. On detach it removes the same observer. A value of 0
 * hides the dot, and any other value shows it.
 */
package com.DorvaLia.ui.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.DorvaLia.R
import unnamed.FontFamilies
import extensions.lifecycleOwner
import badges.AnalyticsTracker

class DotBadgeView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : BadgeView(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Any non-zero value makes the dot visible, including a negative one.
     */
    private val badgeObserver = Observer<Int> { badge ->
        when (badge) {
            DEFAULT_VALUE -> isVisible = false
            else -> isVisible = true
        }
    }

    init {
        if(background == null) {
            setBackgroundResource(R.drawable.circle_badge)
        }
        gravity = Gravity.CENTER
        //FixMe INTER_FAMILY when INTER SET!
        if(!isInEditMode) {
            val fonts = FontFamilies.Holder.INSTANCE
            when (typeface) {
                fonts.BOLD -> {}
                fonts.SEMI_BOLD -> {}
            }
        }


    }

    override fun onAttachedToWindow() {
        // With no badgeKey there is nothing to observe, and liveData would throw on its !!, so
        // only the super call runs.
        badgeKey ?: return super.onAttachedToWindow()
        val owner = context.lifecycleOwner() ?: return super.onAttachedToWindow()
        liveData?.observe(
                owner,
                badgeObserver
        )
        super.onAttachedToWindow()
    }


    override fun onDetachedFromWindow() {
        badgeKey ?: return super.onDetachedFromWindow()
        liveData?.removeObserver(badgeObserver)
        super.onDetachedFromWindow()
    }

    /**
     * The LiveData is looked up again on each access. badgeKey must be non-null here, which the
     * guards in onAttachedToWindow and onDetachedFromWindow ensure.
     */
    private val liveData
        get() = AnalyticsTracker.liveDataFor(badgeKey!!)

}
