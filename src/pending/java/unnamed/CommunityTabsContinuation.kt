/*
 * On resume it stores the result, sets label's top bit and re-enters viewModel.getTabs with
 * itself.
 */
package unnamed

class CommunityTabsContinuation(
	private val viewModel: CommunityViewModel,
	pl: ContinuationImpl
) : ContinuationImpl(pl) {
	var result: Any? = null
	var label = 0

	final override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		label = label or Int.MIN_VALUE
		return viewModel.getTabs(this)
	}
}
