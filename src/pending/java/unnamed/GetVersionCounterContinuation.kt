/*
 * Suspend function object that reads the coordinator's shared counter through a native call and
 * ignores its scope.
 */
package unnamed

internal class GetVersionCounterContinuation(
    val coordinator: CacheDirectory
) : suspend (LaunchScope) -> Int {
    override suspend fun invoke(scope: LaunchScope): Int =
        (coordinator.counter.value as SharedCounterHolder).value.let {
            SharedCounterHolder.SHARED_COUNTER.nativeGetCounterValue(it)
        }
}
