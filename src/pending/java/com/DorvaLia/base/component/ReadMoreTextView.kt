package com.DorvaLia.base.component

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.DorvaLia.R
import kotlin.math.max

/**
 * The ReadMoreTextView gets a text as input and truncates it to a maximum number of lines,
 * showing a colored ellipsis at the end. The text can be expanded to show it entirely.
 * The parameters to pass are taken in the attributes file.
 */
class ReadMoreTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * The maximum number of lines that will be showed before truncating the text.
   */
  var readMoreMaxLine = 4

  /**
   * The ellipsis text appended to the truncated text. It's "..." by default.
   */
  var ellipsis = "..."

  /**
   * The color of the ellipsis. Default is white.
   */
  var ellipsisColor = Color.WHITE

  /**
   * Passes DEFAULT_FLAG (0) as defStyleAttr, so no theme style attribute supplies defaults.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

  init {
    // The property initializers above have already run, so their values (4, "...", white) are the
    // fallbacks for attributes that are not set.
    val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, defStyleAttr, DEFAULT_FLAG)
    readMoreMaxLine = typedArray.getInt(R.styleable.ReadMoreTextView_readMoreMaxLine, readMoreMaxLine)
    ellipsis = typedArray.getString(R.styleable.ReadMoreTextView_ellipsis) ?: ellipsis
    ellipsisColor = typedArray.getColor(R.styleable.ReadMoreTextView_ellipsisColor, ellipsisColor)
    // A TypedArray must be recycled once read.
    typedArray.recycle()
  }

  /**
   * The current state in which this TextView is.
   */
  var state: ReadMoreState = ReadMoreState.COLLAPSED
    private set

  /**
   * Possible states the ReadMoreTextView can be in.
   */
  enum class ReadMoreState {

    /**
     * The entire text is visible.
     */
    EXPANDED,

    /**
     * A truncated version of the text with the ellipsis in the end.
     */
    COLLAPSED

  }

  /**
   * A listener that interfaces those methods triggered when there's a state change.
   *
   * Useful when the context view needs to be changed, according to a previous one.
   */
  var changeListener: OnStateChangeListener? = null

  /**
   * This is the full text, shown when expanded.
   */
  var expandedText: CharSequence = ""

  /**
   * This is the truncated text, ending with the ellipsis.
   */
  var collapsedText: CharSequence = ""

  /**
   * The method which sets the ReadMoreTextView to a state and fades the text in, when ready.

   * @param newState In which state it must be changed. Take care it's not the same as before.
   */
  private fun changeState(newState: ReadMoreState) {
    state = newState
    alpha = 0f
    text = when (newState) {
      ReadMoreState.EXPANDED -> expandedText
      ReadMoreState.COLLAPSED -> collapsedText
    }
    animate().alpha(1f).setDuration(300).start()
    // The listener is told only after the text has been swapped.
    changeListener?.onStateChanged(newState)
  }

  interface OnStateChangeListener {
    /**
     * The method triggered when there's a change in the state.

     * @param state In which state it has changed into.
     */
    fun onStateChanged(state: ReadMoreState)

    /**
     * The method triggered during state change checks before
     * the TextView has been truncated.
     */
    fun onPreTruncate()
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * This method will set the ReadMoreTextView to collapsed state,
   * with empty expandedText and collapsedText fields,
   * so that you can start with a fresh ReadMoreTextview
   */
  fun reset() {
    expandedText = ""
    collapsedText = ""
    changeState(ReadMoreState.COLLAPSED)
    // Setting empty text posts a truncate pass, which returns at once because the text fits within
    // readMoreMaxLine.
    setText("")
  }

  /**
   * The function which toggles in EXPANDED and COLLAPSED states and vice versa.
   * It doesn't work if the other state's text is empty yet.
   */
  fun toggle() {
    // Nothing happens while the other state's text is empty, for example before the first
    // truncation.
    when (state) {
      ReadMoreState.EXPANDED
          -> if (state != ReadMoreState.COLLAPSED && collapsedText.isNotEmpty())
        changeState(ReadMoreState.COLLAPSED)
      ReadMoreState.COLLAPSED
          -> if (state != ReadMoreState.EXPANDED && expandedText.isNotEmpty())
        changeState(ReadMoreState.EXPANDED)
    }
  }

  /**
   * Receives the text, sets it truncating the amount of text requested after the onLayout/onMeasure
   * is available.
   */
  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)
    // Once laid out with no pending request, the layout can be measured after the current pass.
    // Otherwise truncation waits for the next layout.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested)
      post(TruncateTask(this))
    else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed on first call, so each setText truncates at most once through this listener.
        v?.removeOnLayoutChangeListener(this)
        post(TruncateTask(this@ReadMoreTextView))
      }
    })
  }

  /**
   * Returns how many characters must be removed from the last visible line
   * so that it fits together with the ellipsis.
   */
  fun findTrimIndex(readMoreMaxLine: Int, ellipsis: String): Int {
    // For readMoreMaxLine 4, beginning is one past the visible end of line 2. That is the start of
    // line 3, the last line shown, and end is line 3's visible end. For 1 line, the range runs
    // from 0 to one past line 0's end.
    val beginning = if (readMoreMaxLine == 1) 0 else
      layout.getLineVisibleEnd(Math.max(readMoreMaxLine - 2, 0)) + 1
    val end = if (readMoreMaxLine == 1) layout.getLineVisibleEnd(max(readMoreMaxLine - 2, 0)) + 1 else
      layout.getLineVisibleEnd(max(readMoreMaxLine - 1, 1))
    val sequence = text.subSequence(beginning, end).toString()

    val rect: Rect = Rect()
    paint.getTextBounds(sequence, 0, sequence.length, rect)
    // Starting at -1 means the first pass measures the whole line plus the ellipsis.
    var count = -1

    do {
      count++
      val trimmed = sequence.substring(0, sequence.length - count)
      val withEllipsis = trimmed + ellipsis

      paint.getTextBounds(withEllipsis, 0, withEllipsis.length, rect)
    } while (rect.width() > width)
    return count
  }

}
