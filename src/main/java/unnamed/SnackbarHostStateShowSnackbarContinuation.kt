/*
 * Drives a suspended SnackbarHostState.showSnackbar call: invokeSuspend stores the resumed result,
 * marks the label, and calls showSnackbar again with this object as the continuation so it carries
 * on from the saved state. The fields hold what the call keeps across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Keeps the state of a suspended showSnackbar call and re-enters it on resume.
internal class SnackbarHostStateShowSnackbarContinuation(
    val state: SnackbarHostState,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var visuals: SnackbarVisuals? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the re-entered call that this is a resumption, not a fresh
        // start.
        label = label or Int.MIN_VALUE
        val showSnackbar: suspend SnackbarHostState.(SnackbarVisuals) -> SnackbarResult = SnackbarHostState::showSnackbar
        return (showSnackbar as (SnackbarHostState, SnackbarVisuals?, Continuation<Any?>) -> Any?)(state, null, this)
    }
}
