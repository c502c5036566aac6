package unnamed

/**
 * Calling this completes immediately and does nothing with the given scope.
 */
class StopScrollCoroutine {

    // Intentionally empty scroll block.
    suspend operator fun invoke(scope: androidx.compose.foundation.gestures.ScrollScope): Unit {
    }
}
