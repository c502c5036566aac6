/*
 * Finds character boundaries around an offset by delegating to a JDK character BreakIterator set
 * to the sequence's String form.
 */
package unnamed

import java.text.BreakIterator

/**
 * Character boundary iterator backed by [java.text.BreakIterator].
 */
internal class CharacterBoundaryIterator constructor(
    sequence: CharSequence
) : BaseBarcodeWriter(0) {
    val breakIterator: BreakIterator = BreakIterator
        .getCharacterInstance().apply {
            setText(sequence.toString())
        }

    /**
     * Returns BreakIterator.DONE when no boundary comes before the offset.
     */
    override fun preceding(offset: Int): Int {
        return breakIterator.preceding(offset)
    }

    override fun following(offset: Int): Int {
        return breakIterator.following(offset)
    }
}
