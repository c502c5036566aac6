/*
 * A suspend function object that runs onTap with pointer as receiver and an event built from
 * config's position, ignoring the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ProcessTapGestureContinuation(
    private val onTap: suspend SuspendSource.(TimestampEvent) -> Unit,
    private val pointer: SuspendingDensity,
    private val config: ExpiryItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onTap(pointer, TimestampEvent(config.position))
    }
}
