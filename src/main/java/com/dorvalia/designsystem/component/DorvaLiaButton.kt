/*
 * Draws a design-system button whose whole look is rebuilt by updateViews from two sets of style
 * properties, chosen by currentType rather than by buttonType. Every property setter, setEnabled
 * and each click path call updateViews, which rewrites the root height, inner margins, background
 * shape and stroke, texts and icons. Attribute values come from one TypedArray held for the view's
 * lifetime, because updateViews reads the inner margins from it on every pass. Clicks run as
 * coroutines on tapResetJob, a Main-dispatcher context that is cancelled and replaced whenever the
 * wrapped listener fires, which drops any pending revert.
 */
package com.dorvalia.designsystem.component

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.DorvaLia.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.Styleables
import unnamed.ViewNdsButtonBinding

/**
 * Button with two looks, TAB and DOUBLE_TAB, each configured by its own tap and doubleTap
 * properties. While enabled, a TAB button (buttonType) fires the listener passed to
 * setOnClickListener at once; on a DOUBLE_TAB button the first tap shows the DOUBLE_TAB look, and the
 * listener fires only on a second tap.
 */
class DorvaLiaButton(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * Read by ordinal from the XML integer, so reordering the constants changes which one a given
     * XML value selects.
     */
    enum class ButtonType {
        TAB,
        DOUBLE_TAB
    }

    /**
     * SMALL makes the root 40dp tall; NORMAL makes it 48dp, or 56dp when the shown sub text is not
     * empty.
     */
    enum class ButtonSize {
        SMALL,
        NORMAL
    }

    /**
     * ROUND loads bg_14_radius and OVER loads bg_50_radius; updateViews uses either one as a
     * GradientDrawable.
     */
    enum class RoundType {
        ROUND,
        OVER
    }

    companion object {
        @androidx.annotation.Dimension(unit = androidx.annotation.Dimension.DP)
        private fun Int.dpToPx(): Int {
            // Uses the system display density, not this view's resources. Example: at density
            // 2.75, 40 becomes 110 and 1 becomes 3 (2.75 rounded).
            return this.toFloat().times(Resources.getSystem().displayMetrics.density).roundToInt()
        }
    }

    /**
     * Bound to the child added in init; its root, not this view, carries the background, height,
     * ripple and click listener.
     */
    private val binding: ViewNdsButtonBinding

    /**
     * Kept open after construction because updateViews reads the inner margins from it on every
     * pass.
     */
    private val attributes: TypedArray

    /**
     * Called in place of the main listener when a click arrives while the button is disabled.
     */
    private var disabledClickListener: View.OnClickListener? = null

    /**
     * Notified on the first tap of a DOUBLE_TAB button, right after the view switches to the
     * DOUBLE_TAB look.
     */
    private var tapClickListener: View.OnClickListener? = null

    /**
     * The look now shown, kept apart from buttonType: a DOUBLE_TAB button shows TAB until its
     * first tap, then DOUBLE_TAB until a confirming tap or the timed revert.
     */
    private var currentType = ButtonType.TAB
    /**
     * A Job plus the Main dispatcher, so click coroutines touch views on the main thread; a fresh
     * one replaces it after each confirmed click.
     */
    private lateinit var tapResetJob: CoroutineContext

    init {
        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root rather than this button.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_nds_button, this, false)

        addView(view)

        binding = ViewNdsButtonBinding.bind(view)

        attributes = context.obtainStyledAttributes(attrs, Styleables.BUTTON_ATTRS)

        tapResetJob = Job() + Dispatchers.Main
    }

    override fun setEnabled(enabled: Boolean) {
        // The super call comes first so that updateViews sees the new isEnabled value and picks
        // the disabled colors.
        super.setEnabled(enabled)
        updateViews()
    }

    /**
     * Wraps the listener and sets it on the inner root, not on this view. While enabled it runs at
     * once on a TAB button and on the second tap of a DOUBLE_TAB button; while disabled a click goes
     * to the disabled click listener instead.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(
            DoubleClickListener(this, listener)
        )
    }

    /**
     * Every value below comes from the tap or doubleTap property that matches currentType; the
     * disabled state may then override the colors before all results are written to the views.
     */
    private fun updateViews() {
        // Declared var because the disabled branch may replace it; the same holds for strokeColor
        // and backgroundColor.
        var textColor = when (currentType) {
            ButtonType.TAB -> {
                tapTextColor
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapTextColor
            }
        }

        val mainText = when (currentType) {
            ButtonType.TAB -> {
                tapMainText
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapMainText
            }
        }

        val subText = when (currentType) {
            ButtonType.TAB -> {
                tapSubText
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapSubText
            }
        }

        val prefixText = when (currentType) {
            ButtonType.TAB -> {
                tapPrefixText
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapPrefixText
            }
        }

        val suffixText = when (currentType) {
            ButtonType.TAB -> {
                tapSuffixText
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapSuffixText
            }
        }

        val startIconDrawable = when (currentType) {
            ButtonType.TAB -> {
                tapStartIconDrawable
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapStartIconDrawable
            }
        }

        val endIconDrawable = when (currentType) {
            ButtonType.TAB -> {
                tapEndIconDrawable
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapEndIconDrawable
            }
        }

        // 콘텐츠 퍼스트, 라스트 아이콘의 사이즈
        val iconSize = when (currentType) {
            ButtonType.TAB -> {
                tapIconSize
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapIconSize
            }
        }

        var strokeColor = when (currentType) {
            ButtonType.TAB -> {
                tapStrokeColor
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapStrokeColor
            }
        }

        var backgroundColor = when (currentType) {
            ButtonType.TAB -> {
                tapBackgroundColor
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapBackgroundColor
            }
        }

        // 배경 드로어블이 있으면 적용한 배경색은 보이지 않음
        val backgroundDrawable = when (currentType) {
            ButtonType.TAB -> {
                tapBackgroundDrawable
            }

            ButtonType.DOUBLE_TAB -> {
                doubleTapBackgroundDrawable
            }
        }

        // Example: a non-gray_0 background with a visible stroke becomes gray_0 with gray_10
        // stroke and text; a gray_0 background with a stroke becomes gray_1; with a transparent
        // stroke the fill turns gray_10, the text gray_0, and the border is later drawn in gray_10
        // as well.
        if (!isEnabled) {
            val isNotDefault = backgroundColor != ContextCompat.getColor(context, R.color.gray_0)
            val isWitchStroke =
                strokeColor != ContextCompat.getColor(context, android.R.color.transparent)

            if (isNotDefault && isWitchStroke) {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_0)
                strokeColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_10)
            } else if (isWitchStroke) {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_1)
                strokeColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_10)
            } else {
                backgroundColor = ContextCompat.getColor(context, R.color.gray_10)
                textColor = ContextCompat.getColor(context, R.color.gray_0)
            }
        }

        binding.root.run {
            // The cast relies on the root already having layout params from being inflated against
            // this view and added in init.
            val params = layoutParams as ViewGroup.LayoutParams

            // Example: NORMAL with a non-empty sub text gives 56dp, which is 112px at density 2.
            params.height = if (buttonSize == ButtonSize.SMALL) {
                40.dpToPx()
            } else {
                (if (subText.isNotEmpty()) 56 else 48).dpToPx()
            }

            layoutParams = params
        }

        binding.layoutInner.run {
            // Margins are read again from XML on each pass, defaulting to 0, so any runtime change
            // to these margins is overwritten by the next update.
            val pt = layoutParams as ViewGroup.MarginLayoutParams

            pt.marginStart =
                attributes.getDimensionPixelSize(R.styleable.DorvaLiaButton_nds_innerMarginStart, 0)

            pt.topMargin =
                attributes.getDimensionPixelSize(R.styleable.DorvaLiaButton_nds_innerMarginTop, 0)

            pt.marginEnd =
                attributes.getDimensionPixelSize(R.styleable.DorvaLiaButton_nds_innerMarginEnd, 0)

            pt.bottomMargin =
                attributes.getDimensionPixelSize(R.styleable.DorvaLiaButton_nds_innerMarginBottom, 0)

            layoutParams = pt
        }

        val shape = when (roundType) {
            RoundType.ROUND -> {
                AppCompatResources.getDrawable(context, R.drawable.bg_14_radius)
            }

            RoundType.OVER -> {
                AppCompatResources.getDrawable(context, R.drawable.bg_50_radius)
            }
        }

        // mutate() gives this button its own drawable state, so the setColor and setStroke calls
        // below do not change other drawables loaded from the same resource.
        binding.root.background = shape?.mutate()

        val drawable = binding.root.background as GradientDrawable

        drawable.setColor(backgroundColor)

        // A transparent stroke is drawn in the fill color, so the 1dp border merges into the
        // background.
        if (strokeColor == ContextCompat.getColor(context, android.R.color.transparent)) {
            drawable.setStroke(1.dpToPx(), backgroundColor)
        } else {
            drawable.setStroke(1.dpToPx(), strokeColor)
        }

        // A custom drawable replaces the shape entirely, so roundType, the stroke and the disabled
        // colors have no effect on it.
        if (backgroundDrawable != null) {
            binding.root.background = backgroundDrawable
        } else {
            binding.root.background = drawable
        }

        binding.mainText.run {
            // The appearance is applied before the color so that textColor wins over any color set
            // in the style.
            setTextAppearance(R.style.Pretendard_Sub_M_Bold)

            setTextColor(textColor)

            // An unset attribute is read as "", which hides the view instead of leaving a blank
            // line.
            isVisible = mainText.isNotEmpty()

            setText(mainText)

            textAlignment = TEXT_ALIGNMENT_CENTER
        }

        binding.subText.run {
            setTextAppearance(R.style.Pretendard_Caption_S_Regular)

            setTextColor(textColor)

            isVisible = subText.isNotEmpty()

            setText(subText)

            textAlignment = TEXT_ALIGNMENT_CENTER
        }

        binding.prefixText.run {
            setTextAppearance(R.style.Pretendard_Sub_M_Bold)

            setTextColor(textColor)

            isVisible = prefixText.isNotEmpty()

            // The spacer follows the prefix's visibility, so no gap is left when there is no
            // prefix.
            binding.prefixSpace.isVisible = prefixText.isNotEmpty()

            setText(prefixText)
        }

        binding.suffixText.run {
            setTextAppearance(R.style.Pretendard_Sub_M_Bold)

            setTextColor(textColor)

            isVisible = suffixText.isNotEmpty()

            binding.suffixSpace.isVisible = suffixText.isNotEmpty()

            setText(suffixText)
        }

        // Bounds are set by hand because setCompoundDrawables uses them as given; at density 2 an
        // icon size of 24 gives 48x48px. mutate() before setTint keeps the tint off shared state.
        startIconDrawable?.run {
            setBounds(0, 0, iconSize.dpToPx(), iconSize.dpToPx())

            this.mutate()

            setTint(textColor)
        }

        endIconDrawable?.run {
            setBounds(0, 0, iconSize.dpToPx(), iconSize.dpToPx())

            this.mutate()

            setTint(textColor)
        }

        binding.mainText.setCompoundDrawables(
            startIconDrawable, null, endIconDrawable, null
        )

        // The gap between icon and text is 4dp only when there is no prefix text; with a prefix it
        // is 0.
        binding.mainText.compoundDrawablePadding = if (prefixText.isEmpty()) {
            4.dpToPx()
        } else {
            0
        }
    }

    /**
     * Default 0 selects TAB, and an XML value past the last constant throws. The setter leaves
     * currentType as it is and only redraws the look already shown.
     */
    var buttonType: ButtonType = ButtonType.entries[attributes.getInt(R.styleable.DorvaLiaButton_nds_type, 0)]
        set(value) {
            field = value
            updateViews()
        }

    /**
     * This helper and setDoubleTabButton set the same property from opposite sides: false here
     * equals true there.
     */
    fun setTabButton(isTabButton: Boolean) {
        this.buttonType = if (isTabButton) ButtonType.TAB else ButtonType.DOUBLE_TAB
    }

    fun setDoubleTabButton(isDoubleTabButton: Boolean) {
        this.buttonType = if (isDoubleTabButton) ButtonType.DOUBLE_TAB else ButtonType.TAB
    }

    /**
     * Default 1 selects NORMAL.
     */
    var buttonSize: ButtonSize = ButtonSize.entries[attributes.getInt(R.styleable.DorvaLiaButton_nds_buttonSize, 1)]
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Default 0 selects ROUND.
     */
    var roundType: RoundType = RoundType.values()[attributes.getInt(R.styleable.DorvaLiaButton_nds_roundType, 0)]
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Read once and applied only by the last init block; later setRippleEffect calls do not change
     * this field.
     */
    private val isRippleEnable: Boolean = attributes.getBoolean(R.styleable.DorvaLiaButton_nds_ripple, false)

    fun setRippleEffect(value: Boolean) {
        // Set as the root's foreground so the ripple draws over whichever background updateViews
        // chose.
        if (value) {
            binding.root.foreground =
                AppCompatResources.getDrawable(context, R.drawable.ic_ripple)
        } else {
            binding.root.foreground = null
        }
    }

    /**
     * Read by numeric position in BUTTON_ATTRS, as are the other color properties; defaults to
     * gray_0.
     */
    var tapTextColor: Int = attributes.getColor(
        29,
        ContextCompat.getColor(context, R.color.gray_0)
    )
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapTextColor: Int = attributes.getColor(
        12,
        ContextCompat.getColor(context, R.color.gray_0)
    )
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Renames the JVM setter so it does not clash with setTapMainText(CharSequence) below, which
     * has the same signature.
     */
    @set:JvmName("updateTapMainText")
    var tapMainText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_tapMainText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    /** Callers set the main text both as the property and through this method. */
    fun setTapMainText(text: CharSequence) {
        tapMainText = text
    }

    /**
     * A non-empty value also raises a NORMAL button from 48dp to 56dp while the TAB look is shown.
     */
    var tapSubText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_tapSubText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var tapPrefixText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_tapPrefixText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var tapSuffixText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_tapSuffixText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var tapStartIconDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_tapStartIcon)
        set(value) {
            field = value
            updateViews()
        }

    var tapEndIconDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_tapEndIcon)
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Read with getInt as a size in dp, converted to pixels for the icon bounds; the default is
     * 24.
     */
    var tapIconSize: Int = attributes.getInt(R.styleable.DorvaLiaButton_nds_tapIconSize, 24)
        set(value) {
            field = value
            updateViews()
        }

    /**
     * The transparent default means no visible border, since updateViews then strokes in the fill
     * color.
     */
    var tapStrokeColor: Int = attributes.getColor(
        26,
        ContextCompat.getColor(context, android.R.color.transparent)
    )
        set(value) {
            field = value
            updateViews()
        }

    /**
     * The disabled state replaces this with a gray whatever its value.
     */
    var tapBackgroundColor: Int = attributes.getColor(
        19,
        ContextCompat.getColor(context, R.color.blue_50)
    )
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Reapplies the views through updateViews, which shows whichever drawable matches
     * currentType.
     */
    var tapBackgroundDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_tapBackgroundDrawable)
        set(value) {
            field = value
            updateViews()
        }

    /**
     * The doubleTap properties mirror the tap ones and are shown only while currentType is
     * DOUBLE_TAB, after the first tap of a DOUBLE_TAB button.
     */
    var doubleTapMainText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_doubleTapMainText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapSubText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_doubleTapSubText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapPrefixText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_doubleTapPrefixText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapSuffixText: CharSequence = attributes.getText(R.styleable.DorvaLiaButton_nds_doubleTapSuffixText) ?: ""
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapStartIconDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_doubleTapStartIcon)
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapEndIconDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_doubleTapEndIcon)
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapIconSize: Int = attributes.getInt(R.styleable.DorvaLiaButton_nds_doubleTapIconSize, 24)
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapStrokeColor: Int = attributes.getColor(
        9,
        ContextCompat.getColor(context, android.R.color.transparent)
    )
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapBackgroundColor: Int = attributes.getColor(
        2,
        ContextCompat.getColor(context, R.color.blue_50)
    )
        set(value) {
            field = value
            updateViews()
        }

    var doubleTapBackgroundDrawable: Drawable? = attributes.getDrawable(R.styleable.DorvaLiaButton_nds_doubleTapBackgroundDrawable)
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Must stay after every property declaration: setting isEnabled calls updateViews, which reads
     * all of them, and Kotlin runs initializers in declaration order.
     */
    init {
        isEnabled = attributes.getBoolean(R.styleable.DorvaLiaButton_nds_enabled, true)

        setRippleEffect(isRippleEnable)

        // Draws once more after the ripple is set; the isEnabled assignment above has already
        // drawn through setEnabled.
        updateViews()
    }

    /**
     * Only the first tap of a DOUBLE_TAB button calls this; TAB buttons never do.
     */
    fun setOnTapClickListener(listener: View.OnClickListener) {
        tapClickListener = listener
    }

    /**
     * DoubleClickListener reads it only while the button is disabled.
     */
    fun setOnDisabledClickListener(listener: View.OnClickListener) {
        disabledClickListener = listener
    }

    /**
     * A new instance is created for each click, holding that click's button, view and wrapped
     * listener.
     */
    private class TapClickCoroutine(
        private val button: DorvaLiaButton,
        private val view: View,
        private val listener: OnClickListener?
    ) {
        /**
         * A TAB button fires the wrapped listener at once. On a DOUBLE_TAB button a tap in the
         * DOUBLE_TAB state fires it and returns to TAB; a tap in TAB switches to DOUBLE_TAB,
         * notifies tapClickListener, then reverts after the delay.
         */
        suspend fun run() {
            if (button.buttonType == ButtonType.TAB || button.currentType != ButtonType.TAB) {
                listener?.onClick(view)
                // Cancelling stops any pending revert from an earlier tap. This coroutine is a
                // child of the same job, but no suspension point follows, so the lines below still
                // run.
                button.tapResetJob.cancel()
                // A fresh job is needed because coroutines launched on a cancelled job never run
                // their body.
                button.tapResetJob = Job() + Dispatchers.Main

                button.currentType = ButtonType.TAB

                button.updateViews()
            } else {
                button.currentType = ButtonType.DOUBLE_TAB

                button.updateViews()

                button.tapClickListener?.onClick(view)

                // 3초 뒤 탭 상태로 되돌림
                delay(3000)
                // Reached only if no confirming tap cancelled the job during the delay. Example: a
                // first tap at 0s with no second tap returns to TAB at 3s; a second tap at 1s
                // fires the listener instead.
                button.currentType = ButtonType.TAB
                button.updateViews()
            }
        }
    }

    private class DoubleClickListener(
        private val button: DorvaLiaButton,
        private val listener: OnClickListener?
    ) : OnClickListener {
        override fun onClick(view: View) {
            // Disabled clicks skip the coroutine entirely and leave currentType unchanged.
            if (!button.isEnabled) {
                button.disabledClickListener?.onClick(view)
                return
            }

            // Each enabled click starts its own coroutine in whichever tapResetJob context is
            // current at that moment.
            CoroutineScope(button.tapResetJob).launch {
                TapClickCoroutine(button, view, listener).run()
            }
        }
    }
}
