/*
 * Composable that renders the given text through StyledText.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun LabelContent(text: String) {
    StyledText(text = text)
}
