package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Deletes a specified number of characters before and after the current cursor position.
 *
 * @property lengthBeforeCursor The number of characters to be deleted before the cursor. Must be non-negative.
 * @property lengthAfterCursor The number of characters to be deleted after the cursor. Must be non-negative.
 *
 * @see EditCommand
 */
class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : EditCommand {

    /**
     * Negative lengths are rejected at construction, so applyTo never receives them.
     */
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                "were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    /**
     * Applies the surrounding text deletion operation to the given EditingBuffer.
     *
     * This method deletes the specified number of characters before and after the current cursor position.
     * The length of text to be deleted after the cursor is constrained by the buffer's length,
     * while the length to be deleted before the cursor is constrained by the buffer's start.
     *
     * @param buffer The EditingBuffer to which this operation should be applied.
     *               It contains the current text state and cursor position.
     */
    override fun applyTo(buffer: EditingBuffer) {
        val cursor = buffer.cursor
        val text = buffer.textBuffer
        // The text after the cursor is removed first, which leaves offsets before the cursor
        // unchanged for the second deletion.
        val deleteStart = cursor
        val sum = cursor + lengthAfterCursor
        // Falls back to the text length when the addition overflows.
        val end = if (((cursor xor sum) and (lengthAfterCursor xor sum)) < 0) text.length else sum
        // Clamped to the end of the text. For example, cursor 5, lengthAfterCursor 10 and text
        // length 8 delete 5 until 8.
        val deleteEnd = min(end, text.length)
        buffer.replace(deleteStart, deleteEnd)
        val selectionStart = buffer.selectionStart
        val difference = selectionStart - lengthBeforeCursor
        // Falls back to 0 when the subtraction overflows.
        val start = if (((lengthBeforeCursor xor selectionStart) and (selectionStart xor difference)) < 0) 0 else difference
        // Clamped at 0. For example, selectionStart 3 with lengthBeforeCursor 5 deletes from 0.
        val deleteStartBefore = max(0, start)
        buffer.replace(deleteStartBefore, buffer.selectionStart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteSurroundingTextCommand) {
            return false
        }
        if (lengthBeforeCursor != other.lengthBeforeCursor) {
            return false
        }
        return lengthAfterCursor == other.lengthAfterCursor
    }

    /**
     * Combines the same two fields that equals compares. For example, (2, 3) hashes to 65.
     */
    override fun hashCode(): Int = lengthBeforeCursor * 31 + lengthAfterCursor

    override fun toString(): String =
        "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}
