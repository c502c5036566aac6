/*
 * An immutable shadow description with value equality over color, offset and blur radius. The
 * no-argument constructor and DEFAULT give black, zero offset and no blur.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

class Shadow(
    val color: Color,
    val offset: Offset,
    val blurRadius: Float
) {
    /**
     * 0xFF000000 sets full alpha with zero red, green and blue.
     */
    constructor() : this(Color(0xFF000000), Offset.Zero, 0F)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false
        return color == other.color && offset == other.offset && blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"
    }

    companion object {
        val DEFAULT = Shadow()
    }
}
