/*
 * Stores an x and y velocity as two floats packed into one Long. Each operation unpacks both
 * components, works on them separately and packs a new vector.
 */
package unnamed

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

@JvmInline
value class VelocityVector(private val packedValue: Long) {
    val x: Float
        get() = unpackFloat1(packedValue)

    val y: Float
        get() = unpackFloat2(packedValue)

    /**
     * Either component can be replaced, e.g. copy(y = 0f) on (3, 4) gives (3, 0).
     */
    fun copy(x: Float = this.x, y: Float = this.y): VelocityVector {
        return VelocityVector(
            packFloats(x, y)
        )
    }
    operator fun minus(other: VelocityVector): VelocityVector =
        VelocityVector(
            packFloats(
                x - other.x,
                y - other.y
            )
        )

    operator fun plus(other: VelocityVector): VelocityVector =
        VelocityVector(
            packFloats(
                x + other.x,
                y + other.y
            )
        )
    /**
     * Scales both components, e.g. (3, 4) times 2 gives (6, 8).
     */
    operator fun times(factor: Float): VelocityVector =
        VelocityVector(
            packFloats(
                x * factor,
                y * factor
            )
        )

    /**
     * Formats in pixels per second, e.g. "(3.0, 4.0) px/sec".
     */
    fun formatVelocity(): String {
        return "($x, $y) px/sec"
    }

    override fun toString() = formatVelocity()
}
