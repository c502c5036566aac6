/*
 * Increments the coordinator's shared counter through a native call and returns the value after
 * that increment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class IncrementVersionCoroutine(val coordinator: MultiProcessCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        val value: SharedCounterHolder = coordinator.sharedCounter.value

        val currentVersion: Int =
            SharedCounterHolder.SHARED_COUNTER.nativeIncrementAndGetCounterValue(
                value.value
            )

        return currentVersion
    }
}
