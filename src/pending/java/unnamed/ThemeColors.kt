/*
 * Text selection colors: the handle uses one color, and the background uses the same color at 40%
 * alpha.
 */
package unnamed

object ThemeColors {
    val primaryColor: androidx.compose.foundation.text.selection.TextSelectionColors = run {
        val c = ColorConnector.color(4282550004L)
        androidx.compose.foundation.text.selection.TextSelectionColors(c, Color2.withAlpha(c, 0.4f))
    }
}
