package unnamed

object ThemeTokens {
    val primaryBrush = st4.b
    /**
     * Holds the same value as primaryBrush.
     */
    val secondaryBrush = primaryBrush
    val accentColor = vu4.h
    val surfaceColor = vu4.f
    val backgroundColor = vu4.e
}
