/*
 * Asks the layout provider for a selection at position and maps its bounds back to original
 * offsets. The selection is applied only if it differs from the previous one and the state still
 * holds the same text and offset mapping. A null layout result ends the call early.
 */
package unnamed

class SuggestSelectionLambda(
    val textLayout: TextLayoutProvider,
    val text: String,
    val position: Long,
    val previousSelection: TextRange,
    val state: TextFieldSelectionManager,
    val converter: OffsetMapping
) {

    suspend operator fun invoke() {
        val layoutResult = (textLayout.textLayoutAsync(text, position) as TextRange?) ?: return

        // The high 32 bits hold the start and the low 32 bits the end; (3 shl 32) or 8 gives 3 and
        // 8 before mapping.
        val rawSelection = TextRangeUtils.range(converter.transformedToOriginal((layoutResult.packedValue shr 32).toInt()), converter.transformedToOriginal((layoutResult.packedValue and 4294967295L).toInt()))
        if (!TextRange.equalsImpl(rawSelection, previousSelection) && state.value.annotatedString.text == text && converter === state.offsetMapping) {
            state.onValueChange(TextFieldSelectionManager.createTextFieldValue(state.value.annotatedString, rawSelection))
            state.selection = TextRange(rawSelection)
        }
    }
}
