/*
 * Lays out chip entries in a flex layout and reads chip colours and a corner radius from XML
 * attributes, falling back to the companion defaults. The entries live in an insertion-ordered
 * set, so the same text added twice is kept once, and allChildren hands out a list copy of that
 * set.
 */
package com.norlanor.presenter.profile.search.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.toColorInt
import com.DorvaLia.R
import com.google.android.flexbox.FlexboxLayout
import unnamed.FlexboxDelegate
import unnamed.dpToPx

class CancelableFlexBoxLayout(context: Context?, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    companion object {
        internal val DEFAULT_BACKGROUND_COLOR = "#448aff".toColorInt()
        internal val DEFAULT_TEXT_COLOR = "#ffffff".toColorInt()

        internal val MEDIUM_TEXT_SIZE = dpToPx(13)
        internal val LARGE_TEXT_SIZE = dpToPx(16)
        internal val SMALL_TEXT_SIZE = dpToPx(12)
        internal val TINY_TEXT_SIZE = dpToPx(10)
        internal val MICRO_TEXT_SIZE = dpToPx(8)
        internal val NANO_TEXT_SIZE = dpToPx(6)
    }

    private val children = LinkedHashSet<Child>()

    private val flexboxDelegate = FlexboxDelegate(this)

    private val backgroundColor: Int

    private val textColor: Int

    private val cornerRadius: Int

    init {
        // styled attributes are read once and recycled afterwards
        val array = context?.obtainStyledAttributes(attrs, R.styleable.CancelableFlexBoxLayout)
        // With a null context the attribute array is null, and all three values take their
        // defaults.
        backgroundColor = array?.getColor(R.styleable.CancelableFlexBoxLayout_cancelable_chip_bg_color, DEFAULT_BACKGROUND_COLOR) ?: DEFAULT_BACKGROUND_COLOR
        textColor = array?.getColor(R.styleable.CancelableFlexBoxLayout_cancelable_chip_fg_color, DEFAULT_TEXT_COLOR) ?: DEFAULT_TEXT_COLOR
        // The corner radius falls back to MEDIUM_TEXT_SIZE, the same pixel value used for the
        // medium text size.
        cornerRadius = array?.getDimensionPixelSize(R.styleable.CancelableFlexBoxLayout_cancelable_chip_radius, MEDIUM_TEXT_SIZE) ?: MEDIUM_TEXT_SIZE
        array?.recycle()
    }

    /**
     * Reading either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: (String) -> Unit

    lateinit var cancelListener: (String) -> Unit

    class Child(
        val text: String
    ) {
        /**
         * Because tag is always equal to text, equality and hashCode in practice depend on text
         * alone, and this is what the set uses to drop duplicates.
         */
        internal val tag: String = text

        override fun equals(other: Any?): Boolean =
            this === other || (other is Child && this.text == other.text && this.tag == other.tag)

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + tag.hashCode()
            return result
        }

        override fun toString(): String = "Child(text=$text, tag=$tag)"
    }

    val allChildren: List<Child>
        get() = children.toList()
}
