/*
 * Implementations must override computeCurrentWindowMetrics, whose default throws
 * NotImplementedError; the companion creates one ScreenMetricsProvider.
 */
package unnamed

import android.content.Context

interface WindowMetricsCalculator {

    fun computeCurrentWindowMetrics(context: Context): WindowMetrics {
        throw NotImplementedError("Must override computeCurrentWindowMetrics(context) and provide an implementation.")
    }

    companion object {
        val b = ScreenMetricsProvider()
    }
}
