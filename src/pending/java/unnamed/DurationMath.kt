/*
 * Scales a count by a fixed per-unit millisecond factor and checks bit lengths before multiplying,
 * so the result never wraps. Units other than the five listed throw IllegalStateException through
 * error.
 */
package unnamed

// Converts a count of [unit] to milliseconds, saturating at 4611686018427387903
fun saturatingMillis(value: Long, unit: TimeSpanUnit): Long {
    val millisMultiplier = when (unit) {
        TimeSpanUnit.DAYS -> 86400000L
        TimeSpanUnit.HOURS -> 3600000L
        TimeSpanUnit.MINUTES -> 60000L
        TimeSpanUnit.SECONDS -> 1000L
        TimeSpanUnit.MILLISECONDS -> 1L
        else -> error("Wrong unit for millisMultiplier: $unit")
    }

    if (value == 0L) {
        return 0L
    }
    if (value == 1L) {
        if (millisMultiplier <= 4611686018427387903L) {
            return millisMultiplier
        }
    } else if (millisMultiplier == 1L) {
        if (value <= 4611686018427387903L) {
            return value
        }
    } else {
        // Bit length of the product, to detect an overflow before multiplying
        val productBits = 128 - value.countLeadingZeroBits() - millisMultiplier.countLeadingZeroBits()
        // Bit lengths b1 and b2 give a product below 2^(b1+b2), so under 63 bits it stays within
        // the cap; 10 hours gives 4+22=26 bits and returns 36000000.
        if (productBits < 63) {
            return value * millisMultiplier
        }
        // Exactly 63 bits cannot overflow a Long, but the product may still pass the cap.
        if (productBits <= 63) {
            val product = value * millisMultiplier
            if (product <= 4611686018427387903L) {
                return product
            }
        }
    }
    return 4611686018427387903L
}
