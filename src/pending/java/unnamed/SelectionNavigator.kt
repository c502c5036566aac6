package unnamed

/**
 * Base class to implement selection navigation based on cursor movement for specific text field
 * implementation. Concrete text field should have a class inherited from this base class to
 * utilize the cursor navigation.
 */
abstract class SelectionNavigator<T : SelectionNavigator<T>>(
    val annotatedText: AnnotatedText,
    val initialSelection: TextRange,
    val layoutResult: CachedLayoutResult?,
    val offsetMapping: OffsetMapping,
    val goalPositionState: GoalPositionState
) {
    /**
     * Starts at initialSelection; initialSelection itself is kept so selectAll can anchor on its
     * start.
     */
    var selection = initialSelection
    val displayText = annotatedText

    /**
     * the end offset of the current line based on [selection]. Returns null if no layout
     */
    fun lineEndOffset(): Int? {

        // Without a layout the line end can't be found, so callers leave the selection unchanged.
        val n = layoutResult ?: return null

        val layoutInput = n.layoutInput

        // Uses the later end of the selection and converts to transformed offsets, because the
        // layout is built on transformed text.
        val line = layoutInput.getLineForOffset(offsetMapping.originalToTransformed(selection.max))

        // The layout answer is in transformed offsets and is mapped back to original text offsets.
        return offsetMapping.transformedToOriginal(
            layoutInput.getLineEnd(
                lineIndex = line,
                visibleEnd = true
            )
        )
    }

    /**
     * the start offset of the current line based on [selection]. Returns null if no layout
     */
    fun lineStartOffset(): Int? {
        val n = layoutResult ?: return null

        // Uses the earlier end of the selection, so a range moves to the start of the line holding
        // its first character.
        val start = n.getLineStart(
            n.layoutInput.getLineForOffset(offsetMapping.originalToTransformed(selection.min))
        )

        return offsetMapping.transformedToOriginal(start)
    }

    fun nextWordEnd(): Int? {
        val n = layoutResult ?: return null
        var currentOffset = cursorOffset()
        // Steps forward one offset at a time until a word end lies beyond the current offset. The
        // index is clamped to the last character, so with length 5, offset 5 is queried as 4.
        while (currentOffset < annotatedText.text.length) {
            val boundary = n.getWordBoundary(
                currentOffset.coerceAtMost(displayText.text.length - 1)
            ).end
            if (boundary > currentOffset) {
                return offsetMapping.transformedToOriginal(boundary)
            }
            currentOffset += 1
        }
        // No word end was found before the end of the text.
        return annotatedText.text.length
    }

    fun previousWordStart(): Int? {
        val n = layoutResult ?: return null
        var currentOffset = cursorOffset()
        // Mirrors nextWordEnd, walking backward until a word start lies before the current offset;
        // stops at 0.
        while (currentOffset > 0) {
            val boundary = n.getWordBoundary(
                currentOffset.coerceAtMost(displayText.text.length - 1)
            ).start
            if (boundary < currentOffset) {
                return offsetMapping.transformedToOriginal(boundary)
            }
            currentOffset -= 1
        }
        return 0
    }

    /**
     * With no layout the direction is never Rtl, so text is treated as LTR.
     */
    fun isLtr() = layoutResult?.bidiRunDirection(
        offset = cursorOffset()
    ) != ResolvedDirection.Rtl

    /**
     * Moves by lines (negative is up) while keeping a goal X across consecutive vertical moves.
     * Horizontal moves reset cachedX to null, so the next vertical move takes X from the cursor
     * again.
     */
    fun verticalOffset(layoutResult: CachedLayoutResult, lines: Int): Int {
        val currentOffset = cursorOffset()

        // Only the first vertical move of a run records X; later moves reuse it so the cursor
        // doesn't drift on short lines.
        if (goalPositionState.cachedX == null) {
            goalPositionState.cachedX =
                layoutResult.cursorRect(currentOffset).left
        }

        val layoutInput = layoutResult.layoutInput

        val targetLine =
            layoutInput.getLineForOffset(currentOffset) + lines

        // Moving above the first line goes to offset 0, and moving below the last line goes to the
        // text length.
        if (targetLine < 0) return 0
        if (targetLine >= layoutInput.lineCount) return displayText.text.length

        // Stay one pixel above the bottom so the position falls inside the target line
        val yCoordinate = layoutInput.getLineBottom(targetLine) - 1f

        // cachedX was filled above if it was null.
        val cursorX =
            goalPositionState.cachedX!!.toFloat()

        // cursor X Coordinate is past the text edge of the target line
        if ((isLtr() && cursorX >= layoutResult.getRightTextEdge(
                targetLine
            )) || (!isLtr() && cursorX <= layoutResult.getLeftTextEdge(
                targetLine
            ))
        ) {
            // A goal X beyond the text edge in reading direction lands on the line end instead of
            // hit-testing empty space.
            return layoutInput.getLineEnd(lineIndex = targetLine, visibleEnd = true)
        }

        // Hit-tests at the goal X, one pixel inside the target line's bottom.
        val charOffset = layoutInput.getOffsetForPosition(
            Offset(goalPositionState.cachedX!!.toFloat(), yCoordinate)
        )

        return offsetMapping.transformedToOriginal(charOffset)
    }

    /**
     * Moves the cursor left one character: to the previous character for LTR text and to the
     * next one for RTL text.
     */
    fun selectLeftChar() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        if (displayText.text.isNotEmpty()) {
            if (isLtr()) {
                selectRightChar()
            } else {

                goalPositionState.cachedX = null

                if (displayText.text.isNotEmpty()) {
                    // A result of -1 means there is no boundary, so the selection stays as it is.
                    val boundary = EmojiTextBoundaries.nextBoundary(selection.end, displayText.text)
                    if (boundary != -1) {
                        setSelection(boundary, boundary)
                    }
                }
            }
        }
    }

    /**
     * Moves the cursor to the next line end boundary.
     */
    fun selectNextWord() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        val text = displayText.text
        if (text.isNotEmpty()) {
            var targetLineEnd = findLineEnd(text, selection.max)

            // The text.length check keeps the +1 retry from searching past the end. Without the
            // retry, repeated calls would never move.
            if (targetLineEnd == selection.max && targetLineEnd != text.length) {
                // already at the boundary, look from the next position.
                targetLineEnd = findLineEnd(text, targetLineEnd + 1)
            }

            setSelection(targetLineEnd, targetLineEnd)
        }
    }

    /**
     * Moves the cursor to the previous character boundary.
     */
    fun selectRightChar() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        if (displayText.text.isNotEmpty()) {
            // A result of -1 leaves the selection unchanged.
            val boundary = EmojiTextBoundaries.previousBoundary(selection.end, displayText.text)
            if (boundary != -1) {
                setSelection(boundary, boundary)
            }
        }
    }

    /**
     * Moves the cursor to the previous line start boundary.
     */
    fun selectPreviousWord() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        val text = displayText.text

        if (text.isNotEmpty()) {
            var targetLineStart = findLineStart(text, selection.min)
            // The != 0 check keeps the retry from searching at -1.
            if (targetLineStart == selection.min && targetLineStart != 0) {
                // already at the boundary, look from the previous position.
                targetLineStart = findLineStart(text, targetLineStart - 1)
            }

            setSelection(targetLineStart, targetLineStart)
        }
    }

    /**
     * Moves the cursor right one character: to the next character for LTR text and to the
     * previous one for RTL text.
     */
    fun selectLeftWord() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        if (displayText.text.isNotEmpty()) {

            if (isLtr()) {

                goalPositionState.cachedX = null

                if (displayText.text.isNotEmpty()) {
                    val boundary = EmojiTextBoundaries.nextBoundary(selection.end, displayText.text)
                    if (boundary != -1) {
                        setSelection(boundary, boundary)
                    }
                }
            } else {
                selectRightChar()
            }
        }
    }

    /**
     * Moves the cursor to the beginning of the current line.
     */
    fun selectLineStart() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        if (displayText.text.isNotEmpty()) {
            // Null when there is no layout. The selection is then kept.
            val targetOffset = lineStartOffset()

            if (targetOffset != null) {
                setSelection(targetOffset, targetOffset)
            }
        }
    }

    /**
     * Moves the cursor to the end of the current line.
     */
    fun selectLineEnd() {
        // Ignore vertical movement so that cursor jumps to the correct horizontal offset when
        // eventually moving vertically
        goalPositionState.cachedX = null

        if (displayText.text.isNotEmpty()) {
            val targetOffset = lineEndOffset()

            if (targetOffset != null) {
                setSelection(targetOffset, targetOffset)
            }
        }
    }

    /**
     * Extends the selection from the start of the initial selection to the current end.
     */
    fun selectAll() {
        if (displayText.text.isNotEmpty()) {
            // With empty text the selection isn't changed.
            selection = TextRangeUtils.pack(initialSelection.start, selection.end)
        }
    }

    fun setSelection(index: Int, end: Int) {
        // Every move passes the same value twice, which collapses the selection to a cursor.
        selection = TextRangeUtils.pack(index, end)
    }

    /**
     * Get the cursor offset based on current [selection] and provided [offsetMapping].
     */
    fun cursorOffset(): Int = offsetMapping.originalToTransformed(selection.end)
}
