/*
 * A small button view that inflates its own layout and reads styled attributes into two sets of
 * appearance values: one for the tap state and one for the double-tap state. Each public property
 * setter, and setEnabled, calls refresh. refresh picks the set matching currentType and redraws
 * the background, stroke, texts and icon, switching to gray colors when the view is disabled.
 * Clicks go through setOnClickListener, which launches resetTap on the main dispatcher. In
 * DOUBLE_TAB mode the first tap shows the double-tap state for three seconds, and only a second
 * tap inside that window fires the caller's listener.
 */
package com.dorvalia.designsystem.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import c5.ButtonBinding
import com.DorvaLia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.SmallButtonStyleable
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class DorvaLiaSmallButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * Inside apply, addView resolves to this button, so the inflated layout becomes its child.
     * Then both text views are looked up, and a NullPointerException naming the resource is thrown
     * if either is missing.
     */
    private val binding: ButtonBinding =
        LayoutInflater.from(context).inflate(R.layout.view_nds_small_button, this, false).apply {
            addView(this)
        }.let { v ->
            val text: TextView = v.findViewById(R.id.text)
                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(
                    R.id.text)}")
            val textPrefix: TextView = v.findViewById(R.id.text_prefix)
                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(
                    R.id.text_prefix)}")
            ButtonBinding(v as LinearLayoutCompat, text, textPrefix, 14)
        }
    /**
     * Kept for the view's lifetime because refresh reads the padding attributes from it on every
     * call; all attributes are read by raw index.
     */
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, SmallButtonStyleable.DorvaLiaSmallButton)
    private var tapListener: OnClickListener? = null
    /**
     * Which appearance set is shown right now, separate from buttonType, which is the mode; only
     * resetTap changes it.
     */
    private var currentType: ButtonType = ButtonType.TAB
    /**
     * A context rather than a scope: each click wraps it in a new CoroutineScope, so all click
     * coroutines are children of one SupervisorJob, and cancelling it stops them together.
     */
    private var scope = SupervisorJob() + Dispatchers.Main

    /**
     * The stored attribute must be a valid ordinal or this lookup throws; an absent attribute
     * gives DEFAULT_VALUE, i.e. TAB. refresh does not read buttonType, so the redraw in this
     * setter shows no change by itself.
     */
    var buttonType: ButtonType =
        ButtonType.values()[styledAttributes.getInt(20, DEFAULT_VALUE)]
        set(value) {
            field = value
            refresh()
        }

    var roundType: RoundType =
        RoundType.values()[styledAttributes.getInt(12, DEFAULT_VALUE)]
        set(value) {
            field = value
            refresh()
        }

    var tapTextColor: Int = styledAttributes.getColor(19, ContextCompat.getColor(context, R.color.gray_0))
        set(value) {
            field = value
            refresh()
        }

    var doubleTapTextColor: Int = styledAttributes.getColor(7, ContextCompat.getColor(context, R.color.gray_0))
        set(value) {
            field = value
            refresh()
        }

    var tapMainText: CharSequence = styledAttributes.getText(16) ?: ""
        set(value) {
            field = value
            refresh()
        }

    var tapPrefixText: CharSequence = styledAttributes.getText(17) ?: ""
        set(value) {
            field = value
            refresh()
        }

    var tapIconDrawable: Drawable? = styledAttributes.getDrawable(14)
        set(value) {
            field = value
            refresh()
        }

    /**
     * Used directly as the icon's bounds in pixels, not converted from dp, so the default 24 gives
     * a 24-pixel icon.
     */
    var tapIconSize: Int = styledAttributes.getInt(15, 24)
        set(value) {
            field = value
            refresh()
        }

    var tapStrokeColor: Int =
        styledAttributes.getColor(18, ContextCompat.getColor(context, android.R.color.transparent))
        set(value) {
            field = value
            refresh()
        }

    var tapBackgroundColor: Int = styledAttributes.getColor(13, ContextCompat.getColor(context, R.color.blue_50))
        set(value) {
            field = value
            refresh()
        }

    var doubleTapMainText: CharSequence = styledAttributes.getText(4) ?: ""
        set(value) {
            field = value
            refresh()
        }

    var doubleTapPrefixText: CharSequence = styledAttributes.getText(5) ?: ""
        set(value) {
            field = value
            refresh()
        }

    var doubleTapIconDrawable: Drawable? = styledAttributes.getDrawable(2)
        set(value) {
            field = value
            refresh()
        }

    var doubleTapIconSize: Int = styledAttributes.getInt(3, 24)
        set(value) {
            field = value
            refresh()
        }

    var doubleTapStrokeColor: Int =
        styledAttributes.getColor(6, ContextCompat.getColor(context, android.R.color.transparent))
        set(value) {
            field = value
            refresh()
        }

    var doubleTapBackgroundColor: Int =
        styledAttributes.getColor(1, ContextCompat.getColor(context, R.color.blue_50))
        set(value) {
            field = value
            refresh()
        }

    /**
     * Uses the system display density; at a density of 2.75, 8 becomes 22, 4 becomes 11 and 1
     * becomes 3 after rounding.
     */
    private fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

    private fun refresh() = with(binding) {
        // Each value comes from the tap set when currentType is TAB and from the double-tap set
        // otherwise; the colors are vars so the disabled branch can override them.
        var textColor = if (currentType == ButtonType.TAB) tapTextColor else doubleTapTextColor
        val mainText = if (currentType == ButtonType.TAB) tapMainText else doubleTapMainText
        val prefixText = if (currentType == ButtonType.TAB) tapPrefixText else doubleTapPrefixText
        val iconDrawable = if (currentType == ButtonType.TAB) tapIconDrawable else doubleTapIconDrawable
        val iconSize = if (currentType == ButtonType.TAB) tapIconSize else doubleTapIconSize
        var strokeColor = if (currentType == ButtonType.TAB) tapStrokeColor else doubleTapStrokeColor
        var backgroundColor = if (currentType == ButtonType.TAB) tapBackgroundColor else doubleTapBackgroundColor
        // Disabled buttons switch to gray colors depending on whether they are filled and/or outlined
        if (!isEnabled) {
            // This branch covers a fill that is not gray_0 together with a visible stroke. The
            // next branch covers a visible stroke over a gray_0 fill, which gets a gray_1 fill.
            // Without a stroke, the fill becomes gray_10 with gray_0 text, and the stroke stays
            // transparent.
            if (backgroundColor != ContextCompat.getColor(context, R.color.gray_0)
                && strokeColor != ContextCompat.getColor(context, android.R.color.transparent)) {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_0)
                strokeColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_10)
            } else if (strokeColor != ContextCompat.getColor(context, android.R.color.transparent)) {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_1)
                strokeColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_10)
            } else {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_0)
            }
        }
        // The arguments are left, top, right, bottom, taken from attribute indices 10, 11, 9 and
        // 8, defaulting to 0.
        root.setPadding(
            styledAttributes.getDimensionPixelSize(10, 0),
            styledAttributes.getDimensionPixelSize(11, 0),
            styledAttributes.getDimensionPixelSize(9, 0),
            styledAttributes.getDimensionPixelSize(8, 0)
        )
        // mutate gives this view its own drawable state, so the setColor and setStroke calls below
        // do not change other users of the same resource. The cast that follows requires both
        // resources to load as GradientDrawable.
        root.background = when (roundType) {
            RoundType.ROUND -> AppCompatResources.getDrawable(context, R.drawable.bg_14_radius)?.mutate()
            RoundType.OVER -> AppCompatResources.getDrawable(context, R.drawable.bg_50_radius)?.mutate()
        }
        (root.background as GradientDrawable).apply {
            setColor(backgroundColor)
            // A transparent stroke is drawn as a 1dp border in the fill color, so the border
            // blends into the fill.
            if (strokeColor == ContextCompat.getColor(context, android.R.color.transparent))
                setStroke(1.dpToPx(), backgroundColor)
            else
                setStroke(1.dpToPx(), strokeColor)
        }.let { root.background = it }
        text.apply {
            // The text appearance is applied before setTextColor so the computed color overrides
            // whatever color the style sets.
            setTextAppearance(R.style.Pretendard_Sub_S_SemiBold)
            setTextColor(textColor)
            // Each text view is hidden when its text is empty and shown again when it is not.
            isVisible = mainText.isNotEmpty()
            text = mainText
        }
        textPrefix.apply {
            setTextAppearance(R.style.Pretendard_Sub_S_SemiBold)
            setTextColor(textColor)
            isVisible = prefixText.isNotEmpty()
            text = prefixText
        }
        // setCompoundDrawables uses the drawable's current bounds, so the bounds are set first. A
        // null icon clears it, and the tint follows the text color, including the disabled grays.
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
        iconDrawable?.setTint(textColor)
        text.setCompoundDrawables(iconDrawable, null, null, null)
        // The icon-to-text gap is 8dp without prefix text and 4dp with it.
        text.compoundDrawablePadding = if (prefixText.isEmpty()) 8.dpToPx() else 4.dpToPx()
    }

    /**
     * Re-runs refresh so the disabled gray colors are applied or removed at once.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refresh()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // On a DOUBLE_TAB button the given listener runs only on a second tap inside the
        // three-second window; on a TAB button it runs on every tap.
        binding.root.setOnClickListener { clickView ->
            CoroutineScope(scope).launch {
                // Cancelling the scope inside resetTap also cancels this coroutine. Because the
                // steps after the cancel have no suspension point, they still run.
                resetTap(clickView, l)
            }
        }
    }

    /**
     * Called on the first tap of a DOUBLE_TAB button, when the double-tap state appears; never
     * called on a TAB-mode button.
     */
    fun setOnTapClickListener(l: OnClickListener) {
        tapListener = l
    }

    /**
     * true selects DOUBLE_TAB mode; setTabButton is its inverse, so setTabButton(false) also
     * selects DOUBLE_TAB.
     */
    fun setDoubleTabButton(tap: Boolean) {
        buttonType = if (tap) ButtonType.DOUBLE_TAB else ButtonType.TAB
    }

    fun setTabButton(tap: Boolean) {
        buttonType = if (tap) ButtonType.TAB else ButtonType.DOUBLE_TAB
    }

    // A TAB button fires the click listener at once. On a DOUBLE_TAB button the first tap shows the double-tap state for three seconds; a second tap within that time fires the click listener
    private suspend fun resetTap(view: View, l: OnClickListener?) {
        // True when the mode is TAB or the double-tap state is showing. For example, in DOUBLE_TAB
        // mode the first tap sees currentType TAB and takes the else branch. A second tap within
        // three seconds sees DOUBLE_TAB and lands here. Cancelling the scope then stops the first
        // tap's pending delay, so its late revert never runs.
        if (buttonType == ButtonType.TAB || currentType != ButtonType.TAB) {
            l?.onClick(view)
            scope.cancel()
            // A fresh context is required because launching in the cancelled job would start no
            // new coroutines, leaving later clicks dead.
            scope = SupervisorJob() + Dispatchers.Main
            currentType = ButtonType.TAB
            refresh()
        } else {
            currentType = ButtonType.DOUBLE_TAB
            refresh()
            tapListener?.onClick(view)
            // A tap after these 3000 ms sees currentType back at TAB and starts the sequence over.
            delay(3000)
            currentType = ButtonType.TAB
            refresh()
        }
    }

    init {
        // Runs after every property initializer above, so refresh sees initialized values. The
        // assignment goes through the overridden setEnabled, which also refreshes.
        isEnabled = styledAttributes.getBoolean(0, true)
        refresh()
    }

    companion object {
        /**
         * Ordinal 0, i.e. TAB and ROUND when the attributes are absent.
         */
        private const val DEFAULT_VALUE = 0
    }

    enum class ButtonType {
        TAB,
        DOUBLE_TAB,
    }

    /**
     * ROUND uses the bg_14_radius background and OVER uses bg_50_radius.
     */
    enum class RoundType {
        ROUND,
        OVER,
    }
}
