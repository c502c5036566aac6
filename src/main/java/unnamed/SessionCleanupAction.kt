/*
 * A callable that ends the held session and then refreshes the coordinator's view model, in that
 * order.
 */
package unnamed

class SessionCleanupAction(
    val session: SelectHolder,
    val coordinator: ChoiceSelectViewAdapter
) : () -> Unit {
    override fun invoke() {
        session.apply {
            endSession()
            coordinator.viewModel.refresh()
        }
    }
}
