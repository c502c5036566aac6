/*
 * Pointer-input body that waits for the first down, consumes it, reports its position to
 * onRightClick, then waits for the matching up and consumes that as well. label marks where to
 * resume: 0 starts, 1 continues after the down arrives, 2 finishes after the up. scope keeps the
 * AwaitPointerEventScope across the first suspension. create copies onRightClick and stores the
 * receiver in scope, invoke runs that copy, and any other label throws.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt\$onRightClickDown\$2",
    f = "RightClickGestures.kt",
    l = [32, 35],
    m = "invokeSuspend",
    v = 1,
)
class RightClickDownSuspendLambda(
    @JvmField val onRightClick: (Offset) -> Unit,
    continuation: Continuation<in RightClickDownSuspendLambda>?,
) : RestrictedSuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<AwaitPointerEventScope, Continuation<in Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = RightClickDownSuspendLambda(
            onRightClick,
            completion as Continuation<in RightClickDownSuspendLambda>,
        )
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(receiver: AwaitPointerEventScope, continuation: Continuation<in Unit>): Any? {
        return (create(receiver, continuation) as RightClickDownSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result
        val awaitScope: AwaitPointerEventScope
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                awaitScope = scope as AwaitPointerEventScope
                scope = awaitScope
                // label is set before the call so a later resume enters branch 1; if
                // awaitFirstDown returns without suspending, the down falls through to the code
                // after the when.
                label = 1
                value = MouseKt.awaitFirstDown(awaitScope, this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // After resuming, the scope has to be read back from the field, since locals are
                // not kept across the suspension.
                awaitScope = scope as AwaitPointerEventScope
                ResultKt.throwOnFailure(value)
            }
            2 -> {
                ResultKt.throwOnFailure(value)
                (value as PointerInputChange?)?.consume()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct return and the resumed path arrive here holding the down change.
        val down = value as PointerInputChange
        down.consume()
        // The callback fires on the down itself, before the up, with the already consumed change's
        // position.
        onRightClick.invoke(down.position)
        // Branch 2 never reads scope, so it is cleared before the final wait.
        scope = null
        label = 2
        // awaitUp may yield null, hence the nullable cast and safe consume on both the direct and
        // resumed paths.
        value = UpGestures.awaitUp(awaitScope, PointerEventPass.Main, this)
        if (value === coroutineSuspended) {
            return coroutineSuspended
        }
        (value as PointerInputChange?)?.consume()
        return Unit
    }
}
