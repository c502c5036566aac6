package unnamed

object ThemeColors {
    /**
     * Pairs the base color with a copy at 40% alpha.
     */
    val primaryColor: usd = run {
        val c = ColorConnector.color(4282550004L)
        usd(c, Color2.withAlpha(c, 0.4f))
    }
}
