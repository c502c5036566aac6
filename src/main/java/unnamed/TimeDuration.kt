/*
 * Splits rawValue into seconds = rawValue / 10 and remainder = rawValue % 10, so 125 gives 12 and
 * 5.
 */
package unnamed

class TimeDuration(
    rawValue: Long,
    private val negative: Boolean
) {
    val seconds = rawValue / 10
    val remainder = rawValue % 10

    companion object {
        val INFINITE = TimeDuration(
            (1L shl 62) - 1,
            true
        )
    }

}
