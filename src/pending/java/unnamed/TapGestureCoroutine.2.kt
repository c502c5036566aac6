package unnamed

/**
 * Can be passed as a suspend block. It only marks the gesture measured and ignores the scope.
 */
class TapGestureCoroutine(private val gesture: SuspendingDensity) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        gesture.markMeasured()
    }
}
