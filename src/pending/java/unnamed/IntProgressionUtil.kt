/*
 * Finds the last value a stepped Int progression reaches without passing its end, using remainders
 * kept non-negative; a zero step is logged and gives 0.
 */
package unnamed

object IntProgressionUtil {
    const val DEFAULT_START: Int = 0

    const val DEFAULT_END: Int = 0

    /**
     * Calculates the last element of the progression from [start] to [end] with the given
     * non-zero [step].
     */
    fun lastInProgression(start: Int, end: Int, step: Int): Int {
        return when {
            // Example: start 1, end 9, step 3 gives 9 - ((0 - 1) mod 3) = 9 - 2 = 7, matching 1,
            // 4, 7.
            step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
            step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
            else -> {
                ChannelErrors.log("Step is zero.")
                DEFAULT_END
            }
        }
    }

    private fun differenceModulo(a: Int, b: Int, c: Int): Int {
        val ac = normalizedMod(a, c)
        val bc = normalizedMod(b, c)
        return normalizedMod(ac - bc, c)
    }

    private fun normalizedMod(a: Int, b: Int): Int =
        a.rem(b).let { if (it < 0) it + b else it }
}
