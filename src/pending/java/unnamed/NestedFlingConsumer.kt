/*
 * Nested scroll and fling callbacks whose defaults consume nothing: both scroll methods return 0L,
 * and both fling methods return a zero VelocityVector.
 */
package unnamed

interface NestedFlingConsumer {
    suspend fun onPreFling(x: Long, y: Long): VelocityVector {
        return VelocityVector(0L)
    }

    fun onPreScroll(source: Int, available: Long): Long {
        return 0L
    }

    fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        return 0L
    }

    suspend fun onPostFling(available: Long): VelocityVector {
        return VelocityVector(0L)
    }
}
