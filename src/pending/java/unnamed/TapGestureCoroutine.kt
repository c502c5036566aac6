package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is not used; invoking only marks the handler measured. It can be passed as
 * a suspend block.
 */
class TapGestureCoroutine(
    val gestureHandler: SuspendingDensity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        gestureHandler.markMeasured()
    }
}
