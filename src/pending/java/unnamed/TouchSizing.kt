/*
 * Touch target sizing whose defaults are a packed 48 by 48 touch size, scale 2, padding 16 and an
 * unbounded maxValue.
 */
package unnamed

interface TouchSizing {
    val minWidth: Long

    val minHeight: Long

    val scale: Float get() = 2.0f

    val touchSize: Long get() = SizePacking.pack(48.0f, 48.0f)

    val maxValue: Float get() = Float.MAX_VALUE

    val maxScale: Float

    val padding: Float get() = 16.0f
}
