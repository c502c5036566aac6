package unnamed

/**
 * Fixed values shared by callers, read once when the object initializes.
 */
object NoonTokens {
    val textStyle = androidx.compose.ui.Alignment.CenterVertically
    val smallCount = 5
    val smallPadding = 12f
    val mediumPadding = 8f
    val largePadding = 24f
    val borderWidth = 1f
    val iconSpacing = 8f
    val smallTextSize = htd.b(14)
    val textColor = vu4.f
    val largeTextSize = htd.b(20)
    val shadowColor = androidx.compose.ui.unit.pack(4294967296L, 0.1f)
}
