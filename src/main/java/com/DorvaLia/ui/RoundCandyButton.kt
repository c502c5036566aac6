/*
 * Draws a rounded card button that switches between a normal, a clicked and a disabled look, each
 * with its own background and text color taken from XML attributes. Touches go first to onTouch,
 * which feeds a lazily built GestureDetector whose listener shrinks the card on press and springs
 * it back on a tap. onTouch itself springs the card back on other releases and on cancel. Clicks
 * are throttled through RxViewClicks into ClickConsumer. Callers set the candy count, titles and
 * disabled state after construction, and resetToNormal restores the clickable normal look.
 */
package com.DorvaLia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import com.DorvaLia.R
import com.DorvaLia.helpers.ClickConsumer
import io.reactivex.disposables.Disposable
import rx.RxViewClicks
import unnamed.StyleableAttrs
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
open class RoundCandyButton(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs), View.OnTouchListener {
    companion object {
        // Shrinks the button; a completed tap springs back afterwards
        fun animatePressed(button: RoundCandyButton, released: Boolean) {
            // Both phases last 100 ms, so a completed tap takes about 200 ms from press back to
            // full size. With released false the card stays at 0.9 until a later animation
            // restores it.
            ViewCompat.animate(button)
                .setDuration(100L)
                .scaleX(0.9f)
                .scaleY(0.9f)
                .withEndAction {
                    if (released) {
                        ViewCompat.animate(button).setDuration(100L).scaleX(1f).scaleY(1f).start()
                    }
                }
                .start()
        }
    }

    /**
     * Runs only when the lazy delegate is first read, so no GestureDetector exists until the first
     * touch arrives.
     */
    private class GestureDetectorFactory(
        private val context: Context,
        private val button: RoundCandyButton
    ) : () -> GestureDetector {
        override fun invoke(): GestureDetector = GestureDetector(context, button.gestureListener)
    }

    /**
     * Both callbacks check isClickable, so a disabled button keeps its full size under touch.
     */
    private class TapGestureListener(private val button: RoundCandyButton) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            if (button.isClickable) {
                animatePressed(button, false)
            }
            return super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (button.isClickable) {
                animatePressed(button, true)
            }
            // Returning true makes the detector report the release as handled, so onTouch returns
            // before its own spring-back and only the one queued by animatePressed runs.
            return true
        }
    }

    private val gestureListener = TapGestureListener(this)
    /**
     * This is first read from onTouch, and the factory then takes gestureListener from this
     * instance.
     */
    private val gestureDetectorLazy = lazy(GestureDetectorFactory(context, this))
    private val detector: GestureDetector get() = gestureDetectorLazy.value

    internal val normalText: TextView
    internal val clickedGroup: Group
    private val clickedText: TextView
    private val candyCountText: TextView
    private val candyImage: AppCompatImageView
    internal val container: ConstraintLayout

    private val normalBackground: Drawable?
    internal val clickedBackground: Drawable?
    private val disabledBackground: Drawable?
    private val normalTextColor: Int
    private val disabledTextColor: Int

    /**
     * Must be assigned through setClickedListener before it is read, or the lateinit property
     * throws.
     */
    internal lateinit var clickedListener: ((Int) -> Unit)
    private var clickDisposable: Disposable? = null

    /**
     * Stays null until setNeedCandy runs; a value of 0 there also sets isFreeChat.
     */
    internal var needCandy: Int? = null
    internal var isClicked = false
    internal var isFreeChat = false
    private var moreTitle = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.button_round_candy, this, true)

        normalText = findViewById<TextView>(R.id.tv_candy_button_normal_text)!!
        clickedGroup = findViewById<Group>(R.id.group_clicked)!!
        clickedText = findViewById<TextView>(R.id.tv_candy_button_clicked_text)!!
        candyCountText = findViewById<TextView>(R.id.tv_candy_button_candy_count_text)!!
        candyImage = findViewById<AppCompatImageView>(R.id.iv_candy_button_candy)!!
        container = findViewById<ConstraintLayout>(R.id.cl_candy_button_container)!!

        // Missing colors fall back to 0, which is fully transparent, and missing drawables fall
        // back to null, which leaves the container with no background in that state.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundCandyButton)
        val normalTextString = typedArray.getString(R.styleable.RoundCandyButton_rcb_normalText) ?: ""
        val clickedTextString = typedArray.getString(R.styleable.RoundCandyButton_rcb_clickedText) ?: ""
        typedArray.getString(R.styleable.RoundCandyButton_rcb_disabledText)
        val normalTextColor = typedArray.getColor(R.styleable.RoundCandyButton_rcb_normalTextColor, 0)
        val clickedTextColor = typedArray.getColor(R.styleable.RoundCandyButton_rcb_clickedTextColor, 0)
        val disabledTextColor = typedArray.getColor(R.styleable.RoundCandyButton_rcb_disabledTextColor, 0)
        val normalBackgroundId = typedArray.getDrawable(R.styleable.RoundCandyButton_rcb_normalBackground)
        val clickedBackgroundId = typedArray.getDrawable(R.styleable.RoundCandyButton_rcb_clickedBackground)
        val disabledBackgroundId = typedArray.getDrawable(R.styleable.RoundCandyButton_rcb_disabledBackground)
        // Called only after every value has been read, because the array must not be read once it
        // is recycled.
        typedArray.recycle()

        normalBackground = normalBackgroundId
        clickedBackground = clickedBackgroundId
        disabledBackground = disabledBackgroundId
        this.normalTextColor = normalTextColor
        this.disabledTextColor = disabledTextColor

        normalText.setTextColor(this.normalTextColor)
        normalText.text = normalTextString

        clickedText.setTextColor(clickedTextColor)
        clickedText.text = clickedTextString

        setCandyTextAndImageColor(clickedTextColor)
        // Turns off the extra inner padding CardView can add to keep content clear of its rounded
        // corners.
        preventCornerOverlap = false
        // Sets the starting state: clickable, normal background, and only the normal text shown.
        resetToNormal()

        // throttleFirst passes the first click and drops the others for 350 ms after it. For
        // example, taps at 0, 200 and 400 ms deliver only the ones at 0 and 400.
        RxViewClicks.clicks(this)
            .throttleFirst(350L, TimeUnit.MILLISECONDS)
            .subscribe(ClickConsumer(this, 2))

        // onTouch returns false on every path, so the view still runs its own click handling and
        // clicks keep reaching the stream above.
        setOnTouchListener(this)
    }

    private fun setCandyTextAndImageColor(@ColorInt color: Int) {
        candyCountText.setTextColor(color)
        // SRC_IN paints the given color over the image while keeping the image's alpha, so the
        // shape stays and only the color changes.
        candyImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun resetToNormal() {
        isClicked = false

        // Turns clicks back on after setDisabledStatus, which also lets the press animations run
        // again.
        isClickable = true
        container.background = normalBackground
        normalText.visibility = View.VISIBLE
        normalText.setTextColor(normalTextColor)
        // GONE takes the clicked group out of the layout, whereas setDisabledStatus only hides it.
        clickedGroup.visibility = View.GONE
    }

    final override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // A handled event, such as a tap's release, returns here so that the spring-back below
        // does not run a second time.
        if (detector.onTouchEvent(event)) {
            return false // 會被 gestureListener.onSingleTapUp 處理
        }

        when (event.action) {
            // Covers cancels and releases the detector did not treat as a tap, such as the end of
            // a long press, so the card returns to full size.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isClickable) {
                    ViewCompat.animate(this).setDuration(100L).scaleX(1f).scaleY(1f).start()
                }
            }
        }
        return false
    }

    fun setClickedListener(clickedListener: (Int) -> Unit) {
        this.clickedListener = clickedListener
    }

    fun setClickedText(clickedTextString: String) {
        clickedText.text = clickedTextString
    }

    fun setDisabledStatus(disabledText: String) {
        container.background = disabledBackground
        normalText.visibility = View.VISIBLE
        // INVISIBLE hides the clicked group but keeps its space in the layout.
        clickedGroup.visibility = View.INVISIBLE

        // Clearing isClickable also stops the press animations, since both the listener and
        // onTouch check it.
        isClickable = false
        normalText.setTextColor(disabledTextColor)
        normalText.text = disabledText
    }

    fun setMoreTitle(moreTitle: String) {
        this.moreTitle = moreTitle
        // An empty title falls back to the see-more string resource.
        if (moreTitle.isNotEmpty()) {
            normalText.text = moreTitle
        } else {
            normalText.text = resources.getString(R.string.my_ideal_type_see_more)
        }
    }

    fun setNeedCandy(needCandy: Int) {
        this.needCandy = needCandy
        // For example, 0 shows the free-chat text and sets isFreeChat, while 5 shows "5" and
        // clears it.
        isFreeChat = (needCandy == 0)
        candyCountText.text = when (isFreeChat) {
            true -> context.getString(R.string.choice_button_chat_free)
            else -> needCandy.toString()
        }
    }

    fun setNormalText(normalTextString: String) {
        normalText.text = normalTextString
    }
}
