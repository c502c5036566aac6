/*
 * Shows a rounded button that is either closed, showing a text label, or open, showing a candy
 * count with an optional icon. The constructor inflates the layout and checks each required child.
 * It also reads styling attributes into fields that the state methods reuse. setIsOpened swaps the
 * label and the count container together. applyOpenState resets to the label while choosing open
 * or closed colors, and showCandyAmount reveals the count. All three state methods write
 * tempIsOpened, and each of them passes either the open or the closed style values to
 * RxViewClicks.setRoundBackground.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import c5.ActivityBlockFriendsMainBinding
import com.DorvaLia.R
import unnamed.ViewFinder
import e5.RxViewClicks
import unnamed.StyleableAttrs

class CommonProfileButtonView : LinearLayout {
    /**
     * The last count shown; it is kept across calls when showCandyAmount receives null.
     */
    var candyAmount = 0
    private val binding: ActivityBlockFriendsMainBinding
    private val cornerRadius: Float
    private val openElevation: Float
    private val openShadowColor: Int
    private val countTextColor: Int
    private val closedShadowDx: Int
    private val closedShadowDy: Int
    private val closedTextColor: Int
    private val closedShadowColor: Int
    private val closedElevation: Float
    private var btnText: String? = null
    var userIdx = 0
    private var opened = false
    /**
     * Public mirror of the latest open state chosen by setIsOpened, applyOpenState or
     * showCandyAmount; showCandyAmount always sets it to true.
     */
    var tempIsOpened = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_profile_button, this, false)
        addView(view)
        // missingId is moved to each child's id just before that child is looked up, so if any
        // lookup returns null the exception below names that child. For example, a layout without
        // the candy icon fails with the icon's resource name.
        var missingId = R.id.common_profile_button_candy_container
        val candyContainer = ViewFinder.findChildViewById(R.id.common_profile_button_candy_container, view) as LinearLayout?
        if (candyContainer != null) {
            missingId = R.id.common_profile_button_candy_count
            val candyCount = ViewFinder.findChildViewById(R.id.common_profile_button_candy_count, view) as TextView?
            if (candyCount != null) {
                missingId = R.id.common_profile_button_candy_icon
                val candyIcon = ViewFinder.findChildViewById(R.id.common_profile_button_candy_icon, view) as AppCompatImageView?
                if (candyIcon != null) {
                    missingId = R.id.common_profile_button_text
                    val buttonTextView = ViewFinder.findChildViewById(R.id.common_profile_button_text, view) as TextView?
                    if (buttonTextView != null) {
                        // Reached only when all four children were found; the constructor returns
                        // right after this, so the throw below runs only when a child is missing.
                        binding = ActivityBlockFriendsMainBinding(
                            16,
                            view as LinearLayout,
                            candyContainer,
                            candyIcon,
                            candyCount,
                            buttonTextView
                        )
                        // Attribute indexes follow the order of
                        // StyleableAttrs.commonProfileButtonView. Each read falls back to 0 when
                        // the attribute is absent, and the array is recycled once all values are
                        // copied.
                        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.commonProfileButtonView)
                        cornerRadius = typedArray.getDimension(0, 0.0f)
                        openElevation = typedArray.getDimension(2, 0.0f)
                        openShadowColor = typedArray.getColor(1, 0)
                        countTextColor = typedArray.getColor(3, 0)
                        closedShadowDx = typedArray.getColor(7, 0)
                        closedShadowDy = typedArray.getColor(6, 0)
                        closedTextColor = typedArray.getColor(10, 0)
                        closedShadowColor = typedArray.getColor(8, 0)
                        closedElevation = typedArray.getFloat(9, 0.0f)
                        val drawable = typedArray.getDrawable(5)
                        btnText = typedArray.getString(4)
                        typedArray.recycle()
                        // Without a drawable attribute the icon is removed from the layout instead
                        // of staying empty.
                        drawable?.let {
                            candyIcon.setImageDrawable(it)
                        } ?: run {
                            candyIcon.visibility = GONE
                        }
                        // When no text attribute is given, the label falls back to the
                        // common_see_profile string.
                        buttonTextView.text = btnText ?: context.getString(R.string.common_see_profile)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Switches the label and the count container as a pair. Open hides the label and shows the
     * count with the open background values; closed does the reverse with the closed shadow
     * values. Text colors are left unchanged.
     */
    private fun setViewByOpenStatus(isOpen: Boolean) {
        tempIsOpened = isOpen
        if (isOpen) {
            RxViewClicks.setRoundBackground(this, 0, 0, cornerRadius, openShadowColor, openElevation)
            (binding.buttonText as TextView).visibility = GONE
            (binding.candyContainer as LinearLayout).visibility = VISIBLE
        } else {
            RxViewClicks.setRoundBackground(this, closedShadowDx, closedShadowDy, cornerRadius, closedShadowColor, closedElevation)
            (binding.buttonText as TextView).visibility = VISIBLE
            (binding.candyContainer as LinearLayout).visibility = GONE
        }
    }

    /**
     * Null is treated as closed. This always shows the label and hides the count container, so the
     * flag only picks the label color and the background. Open uses the count color and the open
     * values; closed uses closedTextColor with 0 shadow color and 0 elevation.
     */
    fun applyOpenState(openState: Boolean?) {
        val opened = openState ?: false
        this.opened = opened
        tempIsOpened = openState ?: false
        (binding.buttonText as TextView).visibility = VISIBLE
        (binding.candyContainer as LinearLayout).visibility = GONE
        (binding.countText as TextView).setTextColor(countTextColor)
        if (this.opened) {
            (binding.buttonText as TextView).setTextColor(countTextColor)
            RxViewClicks.setRoundBackground(this, 0, 0, cornerRadius, openShadowColor, openElevation)
        } else {
            (binding.buttonText as TextView).setTextColor(closedTextColor)
            RxViewClicks.setRoundBackground(this, closedShadowDx, closedShadowDy, cornerRadius, 0, 0f)
        }
    }

    /**
     * Shows the count with the open background values but leaves the label's visibility alone, so
     * after applyOpenState both the label and the count are visible. A null amount reuses the
     * stored candyAmount; for example, showCandyAmount(5) followed by showCandyAmount(null) shows
     * 5 again.
     */
    fun showCandyAmount(amount: Int?) {
        amount?.let {
            candyAmount = it
        }
        tempIsOpened = true

        RxViewClicks.setRoundBackground(this, 0, 0, cornerRadius, openShadowColor, openElevation)
        (binding.countText as TextView).text = candyAmount.toString()
        (binding.candyContainer as LinearLayout).visibility = VISIBLE
    }

    /**
     * Keeps btnText in step with the label on screen.
     */
    fun setBtnText(text: String) {
        (binding.buttonText as TextView).text = text
        btnText = text
    }

    fun setIsOpened(isOpened: Boolean) {
        setViewByOpenStatus(isOpened)
    }

    /**
     * Stores the flag only; nothing on screen changes, and applyOpenState overwrites it.
     */
    fun setOpened(opened: Boolean) {
        this.opened = opened
    }
}
