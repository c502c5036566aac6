/*
 * Cuts a laid-out ReadMoreTextView's text to readMoreMaxLine lines and adds a colored ellipsis.
 * The full text is saved in expandedText and the cut version in collapsedText before the cut
 * version is shown.
 */
package com.DorvaLia.base.component

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

class TruncateTask(private val textView: ReadMoreTextView) : Runnable {

  override fun run() {
    try {
      with(textView) {
        // Stops when nothing needs cutting. The check against collapsedText helps keep the setText
        // below, which posts this task again, from looping.
        if (visibility == View.INVISIBLE
            || lineCount <= readMoreMaxLine
            || (state == ReadMoreTextView.ReadMoreState.EXPANDED
                || text == null
                || text == collapsedText))
          return
        changeListener?.onPreTruncate()
        expandedText = text

        val trimIndex: Int = findTrimIndex(readMoreMaxLine, ellipsis)
        // Characters kept: the visible end of the last allowed line, less one, less the trim that
        // makes room for the ellipsis.
        val count: Int = layout.getLineVisibleEnd(readMoreMaxLine - 1) - 1 - trimIndex

        if (count < 1)
          return
        collapsedText = expandedText.subSequence(0, count).toString()
        collapsedText = SpannableStringBuilder().apply {
          append(collapsedText)
          setSpan(
              ForegroundColorSpan(ellipsisColor),
              length,
              append(ellipsis).length,
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        collapsedText = SpannedString(collapsedText)
        text = collapsedText
      }
    }
    catch (e: Exception) { Log.e("", "") }
  }
}
