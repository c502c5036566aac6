/*
 * Decays a packed two-axis velocity one axis at a time and packs the results back into a Long.
 */
package unnamed

class FlingVelocityCalculator() {
    private val decay = AxisDecayPair()
    fun calculateVelocity(v0: Long): Long {
        // Both components must be strictly positive; NaN also fails, because the comparison is
        // false.
        if (!(v0.x > 0f) || !(v0.y > 0f)) {
            throwIllegalArgumentException(
                "maximumVelocity should be a positive value. You specified=${v0.formatVelocity()}"
            )
        }
        // The x and y axes decay independently with their own decay objects.
        return PackedFloatPair.packFloats(
            decay.x.calculateDecayVelocity(v0.x),
            decay.y.calculateDecayVelocity(v0.y)
        )
    }
}
