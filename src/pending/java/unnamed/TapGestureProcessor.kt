/*
 * Processing in a CoroutineScope2 receiver only calls markMeasured on the tracker.
 */
package unnamed

internal class TapGestureProcessor(private val pressTracker: SuspendingDensity) {
    
    suspend fun CoroutineScope2.process() {
        pressTracker.markMeasured()
    }
}
