package unnamed

object DefaultStateHolder {
    /**
     * Shared default holding no platform text style and a paragraph style built with 0.
     */
    @JvmField
    val DEFAULT = PlatformTextStyle2(null, PlatformParagraphStyle2(0))
}
