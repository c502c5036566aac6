/*
 * Shows text in at most maxLines lines and, when it overflows, redraws it shortened with "..." and
 * a styled suffix. The first layout draws the full text. The layout callback records where the
 * last visible line ends and sets isOverflowed, which recomposes with the shortened string. Both
 * states are remembered with text as the key, so new text starts again from its full form.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun TruncatedText(
    text: String,
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle,
    maxLines: Int = 1,
    suffix: String,
    suffixStyle: TextStyle,
) {
    var isOverflowed by remember(text) { mutableStateOf(false) }
    var lastVisibleLength by remember(text) { mutableIntStateOf(0) }

    StyledMapContent(
        buildAnnotatedString {
            if (isOverflowed) {
                // Leave room for "..." and the suffix inside the visible part of the text
                val trimmedSource = text.substring(0, lastVisibleLength)
                // Example: a visible length of 40 and a suffix of 4 characters keep 33 characters,
                // and trailing spaces and dots are then trimmed before "..." and the suffix are
                // added.
                val trimmedText = trimmedSource.dropLast(suffix.length).dropLast(3)
                    .trimEnd { it.isWhitespace() || it == '.' }
                append(trimmedText)
                append("...")
                withStyle(style = suffixStyle.toSpanStyle()) {
                    append(suffix)
                }
            } else {
                append(text)
            }
        },
        modifier.fillMaxWidth(1.0f).textContainer(),
        color,
        0L,
        0L,
        0L,
        0,
        false,
        4,
        maxLines,
        null,
        { layoutResult ->
            if (!isOverflowed && layoutResult.hasVisualOverflow) {
                // Uses the visible end of the last line, so hidden characters are not counted. The
                // isOverflowed check means that later layouts of the shortened text leave the
                // recorded length unchanged.
                lastVisibleLength = layoutResult.getLineEnd(layoutResult.lineCount - 1, true)
                isOverflowed = true
            }
        },
        textStyle,
    )
}
