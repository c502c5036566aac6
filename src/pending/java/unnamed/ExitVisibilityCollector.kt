/*
 * Writes each collected value into the produce-state scope, true only when the value and
 * exitCondition for the current and target states agree.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExitVisibilityCollector<T>(
	private val scope: ProduceStateScope<Boolean>,
	private val transitionState: TooltipTransition<EnterExitState>,
	private val exitCondition: HostState<(EnterExitState, EnterExitState) -> Boolean>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Non-Boolean values fail the cast; a false value skips exitCondition.
		scope.value = value as Boolean && exitCondition.value(
			transitionState.currentState,
			transitionState.targetState.value
		)
	}
}
