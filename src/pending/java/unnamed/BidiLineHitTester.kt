package unnamed

import android.graphics.RectF
import android.text.Layout
import kotlin.math.max
import kotlin.math.min

/**
 * Hit-tests one laid-out line against a rectangle, one bidi run at a time, stepping through the
 * segments given by lineBreaks.
 */
object BidiLineHitTester {
    /**
     * Finds the offset where a text boundary intersects with the specified rectangle.
     *
     * @param textInfo The text to select from.
     * @param layout The text layout to select from.
     * @param bidiRuns The cached bidi run information.
     * @param lineNumber The line number within the range.
     * @param rect The target rectangle to find intersection block.
     * @param lineBreaks The text boundaries used to split each bidi run.
     * @param matcher Tells whether a boundary block matches the rectangle.
     * @param findForward Whether to find intersection blocks from left to right or from right to
     * left.
     * @return Returns the offset of the matched block; -1 if the line is empty or no block matches.
     */

    fun findCharOffset(
        textInfo: TextLayoutInfo,
        layout: Layout,
        bidiRuns: BidiRuns,
        lineNumber: Int,
        rect: RectF,
        lineBreaks: LineBreaks,
        matcher: (RectF, RectF) -> Boolean,
        findForward: Boolean,
    ): Int {
        val lineTop = layout.getLineTop(lineNumber)
        val lineBottom = layout.getLineBottom(lineNumber)
        val lineStart = layout.getLineStart(lineNumber)
        val lineEnd = layout.getLineEnd(lineNumber)
        // return -1 if empty line.
        if (lineStart == lineEnd) return -1
        // Holds two floats per char: left at (offset - lineStart) * 2 and right just after it. For
        // a line starting at 10, char 12 uses indices 4 and 5.
        val arraySize = (lineEnd - lineStart) * 2
        val array = FloatArray(arraySize)
        val startOffset = textInfo.layout.getLineStart(lineNumber)
        val endOffset = textInfo.endOffset(lineNumber)
        // The array must cover every char from startOffset to endOffset, and endOffset comes from
        // textInfo rather than from this layout.
        if (arraySize < 2 * (endOffset - startOffset)) {
            throwIllegalArgumentException(
                "array.size - arrayStart must be greater or equal than " +
                    "(endOffset - startOffset) * 2"
            )
        }

        val bounds = CharBounds(textInfo)

        var arrayIndex = 0
        val isParagraphLtr =
            textInfo.layout.getParagraphDirection(lineNumber) == Layout.DIR_LEFT_TO_RIGHT
        for (offset in startOffset until endOffset) {
            val isRtl = textInfo.layout.isRtlCharAt(offset)
            val left: Float
            val right: Float
            // The four cases choose which of offset and offset + 1 gives the visual left edge,
            // since an RTL char has its right side at its own offset.
            if (isParagraphLtr && !isRtl) {
                // LTR char in LTR paragraph
                left = bounds.boundary(false, false, true, offset)
                right = bounds.boundary(true, true, true, offset + 1)
            } else if (isParagraphLtr && isRtl) {
                // RTL char in LTR paragraph
                right = bounds.boundary(false, false, false, offset)
                left = bounds.boundary(true, true, false, offset + 1)
            } else if (isRtl) {
                // RTL char in RTL paragraph
                right = bounds.boundary(false, false, true, offset)
                left = bounds.boundary(true, true, true, offset + 1)
            } else {
                // LTR char in RTL paragraph
                left = bounds.boundary(false, false, false, offset)
                right = bounds.boundary(true, true, false, offset + 1)
            }
            array[arrayIndex++] = left
            array[arrayIndex++] = right
        }
        val spanStart = bidiRuns.layout.getLineStart(lineNumber)
        val spanEnd = bidiRuns.layout.getLineEnd(lineNumber)
        // The line's bidi comes from the run that holds the line start. createLineBidi takes
        // offsets relative to that run, so with runStart 100 and a line of 120..150 it gets 20 and
        // 50.
        val startRunIdx = bidiRuns.runIndex(spanStart, rtl = false)
        val runStart = bidiRuns.runStart(startRunIdx)
        val bidi = bidiRuns.bidiFor(startRunIdx)
        val lineBidi = bidi?.createLineBidi(spanStart - runStart, spanEnd - runStart)
        val runs = if (lineBidi != null) {
            Array(lineBidi.runCount) { runIdx ->
                val start = lineBidi.getRunStart(runIdx) + spanStart
                val end = lineBidi.getRunLimit(runIdx) + spanStart
                // An odd embedding level marks a right-to-left run.
                val isRtl = lineBidi.getRunLevel(runIdx) % 2 == 1
                BidiRuns.Run(start, end, isRtl)
            }
        } else {
            // Without bidi data, the whole line is one run whose direction is that of its first
            // char.
            arrayOf(
                BidiRuns.Run(
                    spanStart, spanEnd, bidiRuns.layout.isRtlCharAt(spanStart)
                )
            )
        }

        val iterationProgression: IntProgression =
            if (findForward) runs.indices else runs.indices.reversed()
        for (runIndex in iterationProgression) {
            val run = runs[runIndex]
            val isRTLRun = run.rtl

            var runStartOffset = run.start
            var runEndOffset = run.end

            val boxesLeft: Float
            val boxesRight: Float
            // In an RTL run the visual left edge belongs to the last char and the right edge to
            // the first; in an LTR run it is the reverse. Together the two edges span the whole
            // run.
            if (isRTLRun) {
                // check left offset for rtl char, check right offset for ltr char.
                boxesLeft = array[(runEndOffset - 1 - lineStart) * 2] // char left offset
                boxesRight = getCharRight(runStartOffset, lineStart, array)
            } else {
                boxesLeft = array[(runStartOffset - lineStart) * 2] // char left offset
                boxesRight = getCharRight(runEndOffset - 1, lineStart, array)
            }

            if (findForward) {
                // Only runs that overlap the rectangle horizontally are searched.
                if (boxesRight >= rect.left && boxesLeft <= rect.right) {
                    // check rect falls into one of [lineRun]s in the same Bidi run.
                    val hitOffset = if ((!isRTLRun && rect.left <= boxesLeft) ||
                        (isRTLRun && rect.right >= boxesRight)) {
                        // the rect falls into left edge of the bidi run.
                        runStartOffset
                    } else {
                        // binary search for the character under the left edge of the rect.
                        var lineRunStartMutable: Int = runStartOffset
                        var lineRunEndMutable: Int = runEndOffset
                        // Finds the last LTR char whose left edge is at or before rect.left. For
                        // run 0..8 with rect.left inside char 5, the range narrows (0,8) to (4,8),
                        // (4,6), (5,6) and yields 5. RTL left edges fall as offsets rise, so the
                        // test flips and the end index is used.
                        while (lineRunEndMutable - lineRunStartMutable > 1) {
                            val resultIdx = (lineRunEndMutable + lineRunStartMutable) / 2
                            val currentBoxLeft = array[(resultIdx - lineStart) * 2]
                            if (currentBoxLeft <= rect.left && !isRTLRun ||
                                currentBoxLeft >= rect.right && isRTLRun) {
                                lineRunStartMutable = resultIdx
                            } else {
                                lineRunEndMutable = resultIdx
                            }
                        }
                        if (isRTLRun) lineRunEndMutable else lineRunStartMutable
                    }
                    // The segment holding the hit char is found from its end. A result of -1 skips
                    // this run.
                    var currentRunEndOffset = lineBreaks.breakAfter(hitOffset)
                    if (currentRunEndOffset != -1) {
                        // check segmentation boundary.
                        val currentRunStartOffset = lineBreaks.breakBefore(currentRunEndOffset)
                        if (currentRunStartOffset < runEndOffset) {
                            runStartOffset = max(runStartOffset, currentRunStartOffset)
                            currentRunEndOffset = min(currentRunEndOffset, runEndOffset)

                            // matching offset from rtl or ltr side in current run.
                            val currentRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            // Walks segments forward from the hit, each clamped to the run and
                            // spanning the full line height, until one matches or the run ends.
                            while (true) {
                                currentRect.left = if (isRTLRun) {
                                    array[(currentRunEndOffset - 1 - lineStart) * 2]
                                } else {
                                    array[(runStartOffset - lineStart) * 2]
                                }

                                currentRect.right = if (isRTLRun) {
                                    getCharRight(runStartOffset, lineStart, array)
                                } else {
                                    getCharRight(currentRunEndOffset - 1, lineStart, array)
                                }

                                if (matcher(currentRect, rect)) {
                                    // Forward search returns the start offset of the matching
                                    // segment.
                                    return runStartOffset
                                }

                                // check if it hit matching boundary with text clusters at
                                // runStartOffset and currentRunEndOffset.
                                runStartOffset = lineBreaks.nextBreak(runStartOffset)
                                if (runStartOffset == -1 || runStartOffset >= runEndOffset) {
                                    // reach paragraph boundary or line end boundary.
                                    break
                                }
                                currentRunEndOffset = lineBreaks.breakAfter(runStartOffset)
                                currentRunEndOffset = min(currentRunEndOffset, runEndOffset)
                            }
                        }
                    }
                }
            } else {
                if (boxesRight >= rect.left && boxesLeft <= rect.right) {
                    val hitOffset = if ((!isRTLRun && rect.right >= boxesRight) ||
                        (isRTLRun && rect.left <= boxesLeft)) {
                        // the rect falls into the right edge of the bidi run.
                        runEndOffset - 1
                    } else {
                        // binary search for the character under the right edge of the rect.
                        var lineRunStartMutable: Int = runStartOffset
                        var lineRunEndMutable: Int = runEndOffset
                        while (lineRunEndMutable - lineRunStartMutable > 1) {
                            val resultIdx = (lineRunEndMutable + lineRunStartMutable) / 2
                            val currentBoxLeft = array[(resultIdx - lineStart) * 2]
                            if (currentBoxLeft <= rect.right && !isRTLRun ||
                                currentBoxLeft >= rect.left && isRTLRun) {
                                lineRunStartMutable = resultIdx
                            } else {
                                lineRunEndMutable = resultIdx
                            }
                        }
                        if (isRTLRun) lineRunEndMutable else lineRunStartMutable
                    }
                    // hitOffset + 1 is the end of the hit char, so the segment found is the one
                    // that contains it.
                    var currentRunStartOffset = lineBreaks.breakBefore(hitOffset + 1)
                    if (currentRunStartOffset != -1) {
                        // check segmentation boundary.
                        val currentRunEndOffset = lineBreaks.breakAfter(currentRunStartOffset)
                        if (currentRunEndOffset > runStartOffset) {
                            runEndOffset = min(runEndOffset, currentRunEndOffset)
                            currentRunStartOffset = max(currentRunStartOffset, runStartOffset)

                            // matching offset from rtl or ltr side in current run.
                            val currentRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                            // Walks segments backward until one matches or the run start is
                            // reached.
                            while (true) {
                                currentRect.left = if (isRTLRun) {
                                    array[(runEndOffset - 1 - lineStart) * 2]
                                } else {
                                    array[(currentRunStartOffset - lineStart) * 2]
                                }
                                currentRect.right = if (isRTLRun) {
                                    getCharRight(currentRunStartOffset, lineStart, array)
                                } else {
                                    getCharRight(runEndOffset - 1, lineStart, array)
                                }

                                if (matcher(currentRect, rect)) {
                                    // Backward search returns the exclusive end offset of the
                                    // matching segment.
                                    return runEndOffset
                                }

                                // check if it hit matching boundary with text clusters at
                                // currentRunStartOffset and runEndOffset.
                                runEndOffset = lineBreaks.previousBreak(runEndOffset)
                                if (runEndOffset == -1 || runEndOffset <= runStartOffset) {
                                    // reach paragraph boundary or line begin boundary.
                                    break
                                }
                                currentRunStartOffset = lineBreaks.breakBefore(runEndOffset)
                                currentRunStartOffset = max(currentRunStartOffset, runStartOffset)
                            }
                        }
                    }
                }
            }

            // means we are not able to find a word cross this rectangle, just continue to check
            // next Bidi run.
        }
        // No run contained a segment the matcher accepted.
        return -1
    }

    /**
     * startOffset is the line start, not a char offset. For i = 12 and a line start of 10, this
     * reads index 5.
     */
    fun getCharRight(i: Int, startOffset: Int, array: FloatArray): Float =
        array[(i - startOffset) * 2 + 1]
}
