/*
 * Profile button that inflates its layout, binds the label and candy-count children, and reads
 * colours, border, corner, icon and label from XML attributes. Its look switches between a label
 * mode and a candy-count mode through ButtonStyleAnimator.applyStyle, with either the opened or
 * the closed colour set. applyOpenState sets both opened and tempIsOpened. setIsOpened and
 * showCandyAmount move only tempIsOpened, so opened holds the last applied state and tempIsOpened
 * holds what is currently shown.
 */
package com.norlanor.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R
import unnamed.ButtonStyleAnimator
import unnamed.CommonProfileButtonBinding
import unnamed.ErrorReporter
import unnamed.ProfileBadgeViewStyleable
import unnamed.ViewBinder

class CommonProfileButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: CommonProfileButtonBinding
    private val borderWidth: Float
    private val cornerRadius: Float

    private val openedBgColor: Int
    private val openedTextColor: Int

    private val closedBgColor: Int
    private val closedTextColor: Int
    private val defaultTextColor: Int
    private val closedStrokeColor: Int
    private val closedStrokeWidth: Float

    var candyAmount: Int = 0
    /**
     * Custom label taken from the cpbText attribute or from setBtnText. When it is null, the
     * common_see_profile string is shown.
     */
    private var btnText: String?
    var opened: Boolean = false
    /**
     * Open state currently on screen. It can differ from opened after setIsOpened or
     * showCandyAmount.
     */
    var tempIsOpened: Boolean = false

    var userIdx = 0

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(
            R.layout.view_common_profile_button,
            this,
            false)
        addView(rootView)

        // Each required child is looked up by id, and a missing one is reported through
        // ErrorReporter.fail with that id's resource name.
        val candyContainer = ViewBinder.findChildViewById(R.id.common_profile_button_candy_container, rootView) as LinearLayout?
            ?: ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_profile_button_candy_container))
        val candyCount = ViewBinder.findChildViewById(R.id.common_profile_button_candy_count, rootView) as TextView?
            ?: ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_profile_button_candy_count))
        val candyIcon = ViewBinder.findChildViewById(R.id.common_profile_button_candy_icon, rootView) as AppCompatImageView?
            ?: ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_profile_button_candy_icon))
        val btnText = ViewBinder.findChildViewById(R.id.common_profile_button_text, rootView) as TextView?
            ?: ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_profile_button_text))
        binding = CommonProfileButtonBinding(rootView as LinearLayout,candyContainer,candyCount,candyIcon,btnText)

        // The array comes from ProfileBadgeViewStyleable, but values are read with
        // R.styleable.CommonProfileButtonView indices, so both must describe the same attribute
        // order.
        val styleAttr = context.obtainStyledAttributes(
            attrs, ProfileBadgeViewStyleable.profile_badge_defense_button)
        // When an attribute is unset, dimensions fall back to 0 and colours to 0, which is
        // transparent, giving no border and square corners.
        borderWidth = styleAttr.getDimension(R.styleable.CommonProfileButtonView_cpbBorderWidth, 0f)
        cornerRadius = styleAttr.getDimension(R.styleable.CommonProfileButtonView_cpbCornerRadius, 0f)

        openedBgColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbOpenedBgColor, 0)
        openedTextColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbOpenedTextColor,0)

        closedBgColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbClosedBgColor, 0)
        closedTextColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbClosedTextColor, 0)

        defaultTextColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbDefaultTextColor, 0)

        closedStrokeColor = styleAttr.getColor(R.styleable.CommonProfileButtonView_cpbClosedStrokeColor, 0)
        // The stroke width is read with getFloat, not getDimension, so the value is used as
        // written with no unit conversion.
        closedStrokeWidth = styleAttr.getFloat(R.styleable.CommonProfileButtonView_cpbClosedStrokeWidth, 0f)

        val candyIconSrc = styleAttr.getDrawable(R.styleable.CommonProfileButtonView_cpbCandyIcon)
        this.btnText = styleAttr.getString(R.styleable.CommonProfileButtonView_cpbText)
        styleAttr.recycle()

        // Without an icon attribute, the icon view is hidden rather than left empty.
        if (candyIconSrc != null){
            candyIcon.setImageDrawable(candyIconSrc)
        }else{
            candyIcon.visibility = View.GONE
        }

        binding.btnText.text = this.btnText ?: context.getString(R.string.common_see_profile)
    }


    //ui변경
    fun setBtnText(btnText:String){
        binding.btnText.text = btnText
        this.btnText = btnText
    }

    /**
     * A null state counts as closed. This method always returns to label mode, and it sets the
     * candy count's text colour to the opened colour in both branches.
     */
    fun applyOpenState(isOpened: Boolean?){
        opened = isOpened ?: false
        tempIsOpened = isOpened ?: false

        binding.btnText.visibility = View.VISIBLE
        binding.candyContainer.visibility = View.GONE
        binding.candyCount.setTextColor(openedTextColor)

        if(opened){
            binding.btnText.setTextColor(openedTextColor)
            // Opened styling passes openedBgColor and cornerRadius as the last two arguments. The
            // closed branch below passes 0 and 0f there instead of the closed stroke values that
            // setViewByOpenStatus uses.
            ButtonStyleAnimator.applyStyle(
                this,
                0,
                0,
                borderWidth,
                openedBgColor,
                cornerRadius
            )
        }else{
            // A closed label uses defaultTextColor, while closedTextColor goes only to the style
            // helper.
            binding.btnText.setTextColor(defaultTextColor)
            ButtonStyleAnimator.applyStyle(
                this,
                closedBgColor,
                closedTextColor,
                borderWidth,
                0,
                0f
            )
        }
    }

    /**
     * Changes only what is shown. Open mode swaps the label for the candy container and closed
     * mode brings the label back; opened, and the label's text colour, stay as they were.
     */
    private fun setViewByOpenStatus(isOpened: Boolean) {
        tempIsOpened = isOpened

        if (isOpened) {
            ButtonStyleAnimator.applyStyle(
                this,
                0,
                0,
                borderWidth,
                openedBgColor,
                cornerRadius
            )

            binding.btnText.visibility = View.GONE
            binding.candyContainer.visibility = View.VISIBLE

        } else {
            ButtonStyleAnimator.applyStyle(
                this,
                closedBgColor,
                closedTextColor,
                borderWidth,
                closedStrokeColor,
                closedStrokeWidth
            )

            binding.btnText.visibility = View.VISIBLE
            binding.candyContainer.visibility = View.GONE
        }
    }

    /**
     * Stores the amount and shows it as text in the candy container with opened styling, so 12
     * displays as "12".
     */
    fun showCandyAmount(integer: Int){
        candyAmount = integer
        // The display is marked opened without touching opened, and the label is hidden.
        tempIsOpened = true

        ButtonStyleAnimator.applyStyle(
            this,
            0,
            0,
            borderWidth,
            openedBgColor,
            cornerRadius
        )
        binding.candyCount.text = candyAmount.toString()
        binding.btnText.visibility = View.GONE
        binding.candyContainer.visibility = View.VISIBLE
    }

    /**
     * Public entry to setViewByOpenStatus. Unlike applyOpenState, it leaves opened unchanged.
     */
    fun setIsOpened(isOpened: Boolean) {
        setViewByOpenStatus(isOpened)
    }
}
