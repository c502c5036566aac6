/*
 * Pushes an external string into a Compose text field state when the texts differ. It cuts the
 * string to maxLength when one is given and puts the cursor at the end.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldValueSync(
    val value: String,
    val maxLength: Int?,
    val state: MutableState<TextFieldValue>,
) {
    fun run() {
        if (state.value.text != value) {
            val changedText = maxLength?.let { value.take(it) } ?: value
            // Example: value "hello" with maxLength 3 gives text "hel" and a collapsed selection
            // at 3.
            val changedSelection = (maxLength?.let { value.take(it) } ?: value).length.let {
                TextRange(it, it)
            }
            state.value = TextFieldValue(changedText, changedSelection)
        }
    }
}
