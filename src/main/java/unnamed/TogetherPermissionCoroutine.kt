/*
 * Suspend lambda that ignores its scope and logs the "together_permission_required" analytics
 * event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TogetherPermissionCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.logEvent("together_permission_required")
    }
}
