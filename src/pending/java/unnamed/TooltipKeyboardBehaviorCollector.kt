/*
 * Shows or hides a tooltip according to focus. If focusState is focused, the lambda shows the
 * tooltip with PreventUserInput priority and may suspend there. After that, or straight away when
 * unfocused, it dismisses a visible tooltip if focus is absent. create builds a fresh instance for
 * each invocation and ignores its value argument; label 0 is the start and label 1 the resume
 * after show.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TooltipKeyboardBehaviorCollector(
    @JvmField val focusState: androidx.compose.ui.focus.FocusState,
    @JvmField val tooltipState: androidx.compose.material3.TooltipState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance starts at label 0, and the value argument is not used.
        return TooltipKeyboardBehaviorCollector(focusState, this.tooltipState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TooltipKeyboardBehaviorCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val focusState = this.focusState
        val tooltipState = this.tooltipState
        if (label != 0) {
            // Only labels 0 and 1 are valid resume points; any other label goes to
            // throwIllegalState.
            if (label != 1) {
                throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // 포커스를 가진 경우 PreventUserInput 우선순위로 툴팁 상태를 바꿉니다.
            if (focusState.isFocused()) {
                val priority = androidx.compose.foundation.MutatePriority.PreventUserInput
                // The label is set before tooltipState.show, so a resume skips to the final check
                // below.
                this.label = 1
                if (tooltipState.show(priority, this) === suspended) {
                    return suspended
                }
            }
        }

        // 포커스가 없는데 툴팁 상태가 켜져 있으면 되돌립니다.
        if (tooltipState.isVisible() && !focusState.isFocused()) {
            tooltipState.dismiss()
        }
        return Unit
    }
}
