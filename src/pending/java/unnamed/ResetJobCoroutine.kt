/*
 * Suspending wrapper that only calls reset on the receiving SuspendingDensity.
 */
package unnamed

internal suspend fun SuspendingDensity.resetJob() {
    reset()
}
