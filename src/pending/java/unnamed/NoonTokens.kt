/*
 * Holds fixed values for shared use: counts, paddings and widths as plain floats, and text sizes
 * in sp.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object NoonTokens {
    val textStyle = androidx.compose.ui.Alignment.CenterVertically
    val smallCount = 5
    val smallPadding = 12f
    val mediumPadding = 8f
    val largePadding = 24f
    val borderWidth = 1f
    val iconSpacing = 8f
    val smallTextSize = 14.sp
    val textColor = FontWeight.Medium
    val largeTextSize = 20.sp
    val shadowColor = androidx.compose.ui.unit.pack(4294967296L, 0.1f)
}
