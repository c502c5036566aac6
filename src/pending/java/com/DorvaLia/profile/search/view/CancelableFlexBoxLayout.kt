/*
 * Holds a flexbox whose tracked entries are Child values kept in a set, along with two colours and
 * a stroke width read from XML attributes. ChildWatcher removes an entry when an AppCompatTextView
 * child with matching text is removed from the layout. allChildren hands out a copy of that set.
 * Two string callbacks can be stored, one for click events and one for cancel events.
 */
package com.DorvaLia.profile.search.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.helpers.DimenUtil
import com.google.android.flexbox.FlexboxLayout
import hashing.HashHelper
import unnamed.StyleableAttrs

class CancelableFlexBoxLayout(context: Context?, attrs: AttributeSet?) :
    FlexboxLayout(context, attrs) {

    private val selectedColor: Int
    private val unselectedColor: Int
    private val strokeWidth: Int
    private var clickListener: ((String) -> Unit)? = null
    private var cancelListener: ((String) -> Unit)? = null
    /**
     * Set membership goes through Child.equals and hashCode, so entries are deduplicated by the
     * hash of their tag alone.
     */
    private val children = mutableSetOf<Child>()
    private val childWatcher = ChildWatcher(this)
    /**
     * Builds a new list on every read, so callers cannot change the tracked set through it.
     */
    val allChildren: List<Child>
        get() = children.toList()

    init {
        // The context may be null, in which case attributes is null and every field below falls
        // back to its default.
        val attributes = context?.obtainStyledAttributes(attrs, StyleableAttrs.CancelableFlexBoxLayout)
        selectedColor = attributes?.getColor(
            0,
            DEFAULT_COLOR_BLUE
        ) ?: DEFAULT_COLOR_BLUE
        unselectedColor = attributes?.getColor(
            1,
            DEFAULT_COLOR_WHITE
        ) ?: DEFAULT_COLOR_WHITE
        // The default stroke width is DEFAULT_PADDING, which is 13dp converted to pixels.
        strokeWidth =
            attributes?.getDimensionPixelSize(2, DEFAULT_PADDING)
                ?: DEFAULT_PADDING
        // Recycled once all three values are read; the TypedArray must not be used after this.
        attributes?.recycle()
    }

    fun setCancelListener(cancelListener: (String) -> Unit) {
        this.cancelListener = cancelListener
    }

    fun setClickListener(clickListener: (String) -> Unit) {
        this.clickListener = clickListener
    }

    private class ChildWatcher(private val box: CancelableFlexBoxLayout) :
        ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewRemoved(parent: View, child: View) {
            val text = (child as? AppCompatTextView)?.text
            if (text != null) {
                // A fresh Child(text) has its tag equal to its text, so this removes the tracked
                // entry whose tag hashes like the view's text. Children that are not text views
                // are ignored.
                box.children.remove(Child(text.toString()))
            }
        }

        override fun onChildViewAdded(parent: View, child: View) {
            // Do nothing
        }
    }

    /**
     * Equality and hashing depend only on tag, which defaults to text; text itself plays no part
     * in set lookups.
     */
    data class Child(val text: String, val tag: String = text) {

        override fun equals(other: Any?): Boolean {
            return other.hashCode() == this.hashCode()
        }

        override fun hashCode(): Int {
            return HashHelper.hash(tag)
        }
    }

    companion object {
        private val DEFAULT_COLOR_BLUE = Color.parseColor("#448aff")
        private val DEFAULT_COLOR_WHITE = Color.parseColor("#ffffff")
        private val DEFAULT_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(13)
        private val LARGE_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(16)
        private val MEDIUM_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(12)
        private val SMALL_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(10)
        private val TINY_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(8)
        private val MINI_PADDING = DimenUtil.Holder.INSTANCE.dpToPx(6)
    }
}
