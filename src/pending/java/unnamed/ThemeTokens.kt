/*
 * Fixed typography values shared by callers: one sans-serif font family under two names and three
 * font weights.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object ThemeTokens {
    val primaryBrush = FontFamily.SansSerif
    /**
     * Holds the same value as primaryBrush.
     */
    val secondaryBrush = primaryBrush
    /**
     * Weights run from heaviest here to lightest in backgroundColor.
     */
    val accentColor = FontWeight.Bold
    val surfaceColor = FontWeight.Medium
    val backgroundColor = FontWeight.Normal
}
