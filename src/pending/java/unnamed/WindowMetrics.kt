package unnamed

import android.graphics.Rect

/**
 * Holds the bounds and the density of a window.
 *
 * @param bounds the bounds of the window
 * @param density the density of the window
 */
class WindowMetrics(
    private val bounds: WindowBounds,
    val density: Float
) {
    constructor(rect: Rect, density: Float) : this(WindowBounds(rect), density)

    /**
     * The bounds of the metrics as a [Rect].
     */
    fun getBounds(): Rect {
        // A new Rect is built on each call, so callers cannot change the stored bounds.
        return bounds.run { Rect(left, top, right, bottom) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as WindowMetrics?
        return if (bounds != that?.bounds) false else density == that.density
    }

    /**
     * Combines the same two fields that equals compares, so equal metrics hash alike.
     */
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
