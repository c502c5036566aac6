/*
 * A clickable text chip that keeps its own selected flag and restyles itself on each change: white
 * text on the selected background, black text on the unselected one.
 */
package com.mitetix.nstation.ui.control

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import unnamed.DispatchingClickListener
import androidx.core.content.ContextCompat

class CustomChip(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Backs isSelected instead of the state View keeps, so the value read back is whatever
     * setSelected last stored.
     */
    private var selected = false

    override fun isSelected(): Boolean {
        return selected
    }

    init {
        isClickable = true
        isFocusable = true
        // Registers a DispatchingClickListener with argument 0. Any later setOnClickListener call
        // on this view replaces it.
        this.setOnClickListener(DispatchingClickListener(this, 0))
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        if (selected) {
            this.setTextColor(Color.WHITE)
            this.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_chip_selected
                )
            )
        } else {
            this.setTextColor(Color.BLACK)
            this.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_chip_unselected
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
