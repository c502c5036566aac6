/*
 * Styles a text label from PlayGroundItemLabel data, setting its text size and color and a rounded
 * background that either stays solid or blinks between two colors. setValue is the entry point: it
 * applies the text settings, then the background, and hides the view when given null.
 */
package com.norlanor.components.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundItemLabel
import unnamed.ProfileBadgeViewStyleable

class PlayGroundLabelView(
    context: Context, set: AttributeSet?
) : AppCompatTextView(context, set, 0) {

    /**
     * Read from the labelCornerRadius attribute and defaults to 0, which gives square corners.
     * Every background built here uses it.
     */
    private val cornerRadius: Float
    var label: PlayGroundItemLabel? = null
        private set

    init {
        val array = context.obtainStyledAttributes(set, ProfileBadgeViewStyleable.PLAY_GROUND_LABEL_VIEW)
        cornerRadius = array.getDimension(R.styleable.PlayGroundLabelView_labelCornerRadius, 0f)
        array.recycle()
    }

    private fun setBackgroundDrawableSettings(labelData: PlayGroundItemLabel) {
        if (labelData.isBlink) {
            // Two frames of equal duration alternate bgColor and blinkColor. Looping is enabled,
            // so the blink repeats until the background is replaced.
            val animDrawable: AnimationDrawable = AnimationDrawable()
            val duration = labelData.duration

            animDrawable.addFrame(createRoundedBackground(labelData.bgColor), duration)
            animDrawable.addFrame(createRoundedBackground(labelData.blinkColor), duration)
            animDrawable.isOneShot = false

            background = animDrawable
            animDrawable.start()
        } else {
            background = createRoundedBackground(labelData.bgColor)
        }
        visibility = VISIBLE
    }

    private fun setTextViewSettings(labelData: PlayGroundItemLabel) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelData.textSize.toFloat())
        setTextColor(Color.parseColor(labelData.textColor))
        visibility = VISIBLE
    }

    fun createRoundedBackground(color: String): GradientDrawable {
        val drawable = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        drawable.setColor(Color.parseColor(color))
        drawable.cornerRadius = cornerRadius
        return drawable
    }

    fun setValue(labelData: PlayGroundItemLabel?) {
        if (labelData != null) {
            label = labelData
            setTextViewSettings(labelData)
            setBackgroundDrawableSettings(labelData)
            visibility = VISIBLE
        } else {
            // Hiding keeps the previous label in place.
            visibility = GONE
        }
    }
}
