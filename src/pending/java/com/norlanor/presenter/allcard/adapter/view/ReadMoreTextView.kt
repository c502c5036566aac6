/*
 * Shortens text longer than readMoreMaxLine lines so it fits that many lines plus a colored
 * ellipsis. Truncation needs the text Layout, so setText posts a TruncateRunnable at once or after
 * the next layout. The runnable saves the full text and calls measureFitLength to size the
 * ellipsis on the last allowed line. It then sets the shortened spanned text, and the state setter
 * switches between the saved full and shortened texts.
 */
package com.norlanor.presenter.allcard.adapter.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ProfileBadgeViewStyleable
import unnamed.StringSlicer

class ReadMoreTextView @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    AppCompatTextView(context, attr, 0) {

    /**
     * These defaults are replaced in init by styled attribute indices 1, 2 and 0 when those
     * attributes are set.
     */
    var readMoreMaxLine = 4
    var ellipsisText = "..."
    var ellipsisColor = Color.WHITE

    init {
        context.obtainStyledAttributes(attr, ProfileBadgeViewStyleable.readMoreTextView, 0, 0).run {
            readMoreMaxLine = getInt(1, readMoreMaxLine)
            ellipsisText = getString(2) ?: ellipsisText
            ellipsisColor = getColor(0, ellipsisColor)
            recycle()
        }
    }

    var changeListener: ChangeListener?
        get() = null
        set(value) {}
    var state: State = State.COLLAPSED
        private set(value) {
            field = value
            animate().alphaBy(0f).setDuration(300).start()

            // Reads the field just assigned, so the new state picks the text.
            text = when (state) {
                State.EXPANDED -> fullText
                State.COLLAPSED -> truncatedText
            }

            animate().alphaBy(1f).setDuration(300).start()
        }

    private var fullText: CharSequence = ""
    private var truncatedText: CharSequence = ""

    /**
     * Takes the characters of the given 1-based line and raises index from 0 until the measured
     * width of the slice plus padding no longer exceeds the view width, then returns that index.
     */
    fun measureFitLength(line: Int, padding: String): Int {
        val start = if (line == 1) 0 else layout.getLineVisibleEnd(Math.max(line - 2, 0)) + 1
        val end = if (line == 1) layout.getLineVisibleEnd(Math.max(line - 2, 0)) + 1 else layout.getLineVisibleEnd(Math.max(line - 1, 1))

        val letters = text.subSequence(start, end).toString()

        val bounds = Rect()
        paint.getTextBounds(letters, 0, letters.length, bounds)

        var index = -1
        do {
            val encounter = StringSlicer.slice(++index, 0, letters) + padding
            paint.getTextBounds(encounter, 0, encounter.length, bounds)
        } while (bounds.width() > width)

        return index
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)

        // Before the first layout, or while a layout is pending, the Layout is not ready, so the
        // one-shot listener removes itself and posts after layout.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    post(TruncateRunnable(this@ReadMoreTextView))
                }
            })
        } else {
            post(TruncateRunnable(this))
        }
    }

    class TruncateRunnable(private val textView: ReadMoreTextView) : Runnable {
        override fun run() {
            try {
                with(textView) {
                    if (visibility == View.INVISIBLE) return

                    // Setting truncatedText below calls setText and posts again. The inequality
                    // check keeps that second run from truncating a second time.
                    if (lineCount > readMoreMaxLine
                        && state != State.EXPANDED
                        && text != null && text != truncatedText) {
                        fullText = text
                        val ellipsisFitLength = measureFitLength(readMoreMaxLine, ellipsisText)
                        // getLineVisibleEnd uses 0-based lines, so readMoreMaxLine - 1 is the last
                        // allowed line. For example, if it ends at 120 and the fit length is 5,
                        // the first 114 characters are kept.
                        val excess = layout.getLineVisibleEnd(readMoreMaxLine - 1) - 1 - ellipsisFitLength

                        // When the last allowed line leaves no room, the text is left as it is.
                        if (excess >= 1) {
                            val substring = fullText.subSequence(0, excess).toString()

                            val spannable = SpannableStringBuilder().apply {
                                append(substring)
                                val fgSpan = ForegroundColorSpan(ellipsisColor)
                                val start = length
                                append(ellipsisText)
                                // The color span covers only the appended ellipsis, not the kept
                                // text.
                                setSpan(fgSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }

                            truncatedText = SpannedString(spannable)
                            text = truncatedText
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any exception while measuring leaves the current text unchanged.
                Log.e("", "")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    enum class State {
        EXPANDED, COLLAPSED
    }

    interface ChangeListener
}
