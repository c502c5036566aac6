/*
 * Label view that applies a PlayGroundItemLabel's text size, text colour and background, and hides
 * itself when given null. The background is a GradientDrawable rounded by the cornerRadius read
 * from XML. For blinking labels, two such drawables alternate in a looping AnimationDrawable.
 * setValue is the entry point and calls both settings helpers.
 */
package com.DorvaLia.ui.components.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norlanor.data.playground.entity.PlayGroundItemLabel
import unnamed.StyleableAttrs

class PlayGroundLabelView : AppCompatTextView {

    var label: PlayGroundItemLabel? = null

    private val cornerRadius: Float

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.PlayGroundLabelView)
        // When the attribute is absent, this defaults to 0, which gives square corners.
        cornerRadius = typedArray.getDimension(0, 0f)
        typedArray.recycle()
    }

    private fun setBackgroundDrawableSettings(itemLabel: PlayGroundItemLabel) {
        if (itemLabel.isBlink) {
            // Each frame lasts itemLabel.duration ms, so with 500 the background switches between
            // bgColor and blinkColor every half second. It keeps repeating because isOneShot is
            // false.
            AnimationDrawable().also { animationDrawable ->
                val transitionDuration = itemLabel.duration
                animationDrawable.addFrame(
                    createColorDrawable(itemLabel.bgColor),
                    transitionDuration
                )
                animationDrawable.addFrame(
                    createColorDrawable(itemLabel.blinkColor),
                    transitionDuration
                )
                animationDrawable.isOneShot = false
                background = animationDrawable
                animationDrawable.start()
            }
        } else {
            createColorDrawable(itemLabel.bgColor).let(::setBackground)
        }

        visibility = View.VISIBLE
    }

    private fun setTextViewSettings(itemLabel: PlayGroundItemLabel) {
        // The label's text size is read as dip.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemLabel.textSize)
        setTextColor(Color.parseColor(itemLabel.textColor))
        visibility = View.VISIBLE
    }

    fun createColorDrawable(colorStr: String): GradientDrawable {
        val colorDrawable = GradientDrawable()
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of colour names. Any other
        // string throws IllegalArgumentException, so bad label colour data fails here.
        Color.parseColor(colorStr).let(colorDrawable::setColor)
        colorDrawable.cornerRadius = cornerRadius
        return colorDrawable
    }

    fun setValue (obj: PlayGroundItemLabel?) {
        if (obj != null) {
            label = obj
            setTextViewSettings(obj)
            // Text settings are applied before the background, which may also start the blink
            // animation.
            setBackgroundDrawableSettings(obj)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
