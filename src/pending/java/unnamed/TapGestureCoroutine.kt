package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is not used; invoking only marks the handler measured.
 */
class TapGestureCoroutine(
    val gestureHandler: SuspendingDensity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        gestureHandler.markMeasured()
    }
}
