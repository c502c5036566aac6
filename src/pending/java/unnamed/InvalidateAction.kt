package unnamed

class InvalidateAction(private val composition: ChoiceAdapter2) : () -> Unit {
    override fun invoke() {
        // Each call only forwards to host.invalidate and keeps no state.
        composition.host.invalidate()
    }
}
