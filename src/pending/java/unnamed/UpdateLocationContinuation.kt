/*
 * Suspend lambda that logs a region event for the current sign-up type, then sets the view model
 * state's region from the given index without suspending, returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class UpdateLocationContinuation(
    val regionIndex: Int,
    val viewModel: SignUpProfileViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return UpdateLocationContinuation(regionIndex, viewModel, completion as Continuation<Any?>)
    }

    /**
     * Each call builds a fresh instance via create and runs it at once with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as mo2, p2 as Continuation<*>) as UpdateLocationContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (result is Result.Failure) throw result.exception
        val uiState = viewModel.uiState
        EventLogger.log("signup_" + (uiState.value as SignUpProfileState).signUpType() + "_region")
        // Retries until the region update is applied to an unchanged state.
        while (true) {
            val current = uiState.value
            val updated = (current as SignUpProfileState).copy(region = InputFieldUiState(regionIndex, 3))
            // compareAndSet tests against the snapshot, so a concurrent change forces a reread and
            // new copy instead of being overwritten.
            if (uiState.compareAndSet(current, updated)) {
                break
            }
        }
        return Unit
    }
}
