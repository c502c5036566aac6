/*
 * Holds intervals whose bounds are checked when each is built.
 */
package unnamed

class IntervalTracker {
    val intervals = VectorList<Interval>(arrayOfNulls(16))

    data class Interval(val start: Int, val end: Int) {
        // Start must be at least 0 and end at least start, so (2, 2) passes and (3, 1) fails.
        init {
            if (start < 0) {
                PreconditionFailures.fail("negative start index")
            }
            if (end < start) {
                PreconditionFailures.fail("end index greater than start")
            }
        }
    }
}
