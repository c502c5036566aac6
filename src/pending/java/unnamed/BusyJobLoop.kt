/*
 * Keeps awaiting frames from the context's frame clock, doing nothing per frame, until the scope's
 * context is inactive.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class BusyJobLoop : suspend (CoroutineScope2) -> Unit {
	override suspend fun invoke(scope: CoroutineScope2) {
		while (scope.coroutineContext.isActive) {
			FrameClocks.frameClock(coroutineContext).awaitFrame {}
		}
	}
}
