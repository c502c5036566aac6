/*
 * Shows a "current / total" page counter for a ViewPager2 whose adapter carries one padding page
 * at each end. Assigning viewPager moves the page-change callback and the adapter observer from
 * the old pager to the new one. updateText rewrites the single TextView found in the inflated
 * layout.
 */
package com.norlanor.view.indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.DorvaLia.R

import unnamed.AdUnitRenderer
import unnamed.BadgeAdapterDataObserver
import unnamed.BadgePageChangeCallback
import unnamed.ErrorReporter
import unnamed.LayoutInflaterProvider
import unnamed.ViewBinder

class InfiniteBadgeIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    val binding: AdUnitRenderer
    var viewPager: ViewPager2? = null
        set(value) {
            // A pager with a null adapter is reported and not stored, so the earlier pager stays
            // attached.
            if (value!!.adapter != null) {
                field?.unregisterOnPageChangeCallback(pageChangeListener)
                field?.adapter?.unregisterAdapterDataObserver(dataObserver)
                // Unregistering first keeps the callback from being registered twice when the same
                // pager is assigned again.
                value!!.unregisterOnPageChangeCallback(pageChangeListener)
                value!!.registerOnPageChangeCallback(pageChangeListener)
                // Called directly so the listener sees the current page at once, not only on the
                // next change.
                pageChangeListener.onPageSelected(value!!.currentItem)
                value!!.adapter?.registerAdapterDataObserver(dataObserver)
                field = value
                // Posted so the text is set on a later main-thread pass, after the new pager is
                // stored.
                post { updateText() }
            } else {
                ErrorReporter.fail("ViewPager2 adapter cannot be null")
            }
        }

    // The adapter holds one extra page at each end for infinite scrolling
    private val count: Int
        get() = viewPager?.adapter?.let {
            (it.itemCount - 2).coerceAtLeast(0)
        } ?: 0

    private val currentPosition: Int
        get() = viewPager?.currentItem ?: 0

    val pageChangeListener = BadgePageChangeCallback(this)
    val dataObserver = BadgeAdapterDataObserver(this)

    init {
        LayoutInflaterProvider.inflaterOf(this).inflate(R.layout.layout_badge_indicator, this)

        // A missing txt view is reported and then thrown as a NullPointerException, so
        // construction fails.
        val txt = ViewBinder.findChildViewById(R.id.txt, this) as TextView?
        if (txt == null) {
            ErrorReporter.fail("Missing required view with ID: " + resources.getResourceName(R.id.txt))
            throw NullPointerException()
        }
        binding = AdUnitRenderer(this, txt)
    }

    fun updateText() {
        (binding.textView as TextView).setText("${currentPosition} / $count")
    }
}
