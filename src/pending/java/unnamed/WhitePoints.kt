/*
 * Holds four named white points as xy chromaticities, plus a three-value float array under
 * whitePointXyz whose middle value is 1.
 */
package unnamed

object WhitePoints {
    @JvmField
    val whitePointC = Chromaticity(0.31006f, 0.31616f)

    @JvmField
    val whitePointD50 = Chromaticity(0.34567f, 0.3585f)

    @JvmField
    val whitePointD60 = Chromaticity(0.32168f, 0.33767f)

    @JvmField
    val whitePointD65 = Chromaticity(0.31271f, 0.32902f)

    @JvmField
    val whitePointXyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)
}
