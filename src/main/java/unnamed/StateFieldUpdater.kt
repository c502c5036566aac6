package unnamed

/** The input field's bound reference to the view model (its metadata as the compiler passed it; only the receiver is used). */
class StateFieldUpdater(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Retries until no concurrent write replaced uiState between read and set. Only
        // inputText changes.
        while (true) {
            val receiver = (receiver as CSCenterViewModel).uiState
            val prevValue = receiver.value
            val newValue = (prevValue as CSCenterUiState).copy(
                inputText = p1,
            )
            if (receiver.compareAndSet(prevValue, newValue)) break
        }
        return Unit
    }
}
