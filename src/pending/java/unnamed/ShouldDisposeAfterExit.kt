/*
 * Turns PostExitCheck into a snapshotFlow, re-evaluated when state it reads changes, and lets
 * ExitVisibilityCollector publish each distinct result, gated by exitCondition, into the scope.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

class ShouldDisposeAfterExit(
	private val transitionState: TooltipTransition<EnterExitState>,
	private val exitCondition: HostState<(EnterExitState, EnterExitState) -> Boolean>
) : suspend (ProduceStateScope<Boolean>) -> Unit {
	override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
		snapshotFlow(PostExitCheck(transitionState))
				.collect(ExitVisibilityCollector(scope, transitionState, exitCondition))
	}
}
