/*
 * Reports whether the transition's current and target states are both PostExit.
 */
package unnamed

class PostExitCheck(
	private val transitionState: TooltipTransition<EnterExitState>
) : () -> Boolean {
	override fun invoke(): Boolean {
		return transitionState.currentState == EnterExitState.PostExit &&
				transitionState.targetState.value == EnterExitState.PostExit
	}
}
