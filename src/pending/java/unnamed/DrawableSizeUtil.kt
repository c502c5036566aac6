package unnamed

import android.graphics.drawable.Drawable

object DrawableSizeUtil {
    /**
     * Not synchronized. Concurrent first access may run the initializer more than once.
     */
    val intrinsicSize = lazy(LazyThreadSafetyMode.NONE, DrawableLazyInitializer(0))

    /**
     * Packs the intrinsic width and height of [drawable] as two float bit patterns
     * in one Long; a negative dimension gives the unspecified value instead.
     */
    fun packIntrinsicSize(drawable: Drawable): Long =
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            (drawable.intrinsicWidth.toFloat().toRawBits().toLong() shl 32) or
                (drawable.intrinsicHeight.toFloat().toRawBits().toLong() and 0xffffffffL)
        } else {
            // both halves hold NaN bits
            9205357640488583168L
        }
}
