package unnamed

import androidx.compose.ui.unit.dp

/**
 * Touch bounds expansion of 10.dp at the start and end and 40.dp at the top and bottom,
 * aware of the layout direction.
 */
internal class DpTouchBoundsExpansion {
    /**
     * Every instance holds the same fixed values, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is DpTouchBoundsExpansion &&
                10.dp == 10.dp &&
                40.dp == 40.dp &&
                10.dp == 10.dp &&
                40.dp == 40.dp
    }

    /**
     * Mixes the four fixed sizes and the layout-direction flag with factor 31, so every instance
     * gets the same hash.
     */
    override fun hashCode(): Int {
        return 31 * (
                31 * (
                31 * (
                31 * 10.dp.hashCode() +
                        40.dp.hashCode()) +
                        10.dp.hashCode()) +
                        40.dp.hashCode()) +
                true.hashCode()
    }

    override fun toString(): String =
        "DpTouchBoundsExpansion(" +
                "start=${10.dp}, " +
                "top=${40.dp}, " +
                "end=${10.dp}, " +
                "bottom=${40.dp}, " +
                "isLayoutDirectionAware=true)"
}
