/*
 * Builds a MeasureLayoutResult from a ClockSource and a nanosecond start.
 */
package unnamed

interface ClockFactory {
    fun createClock(source: ClockSource, startNanos: Long): MeasureLayoutResult
}
