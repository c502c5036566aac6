/*
 * Keeps each resumed value in result, sets the top bit of label, then calls
 * dispatcher.dispatchPreFling(0L) with itself as the continuation.
 */
package unnamed

class DispatchPreFlingContinuation(
	val dispatcher: NestedScrollDispatcher,
	completion: ContinuationBase?
) : ContinuationBase(completion) {
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(arg: Any?): Any? {
		result = arg
		label = label or Int.MIN_VALUE
		return dispatcher.dispatchPreFling(0L, this)
	}
}
