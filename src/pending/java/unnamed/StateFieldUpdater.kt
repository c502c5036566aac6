package unnamed

class StateFieldUpdater(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference2(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Retries until no concurrent write replaced uiState between read and set. Only
        // ongoingMessage changes.
        while (true) {
            val receiver = (receiver as CSCenterViewModel).uiState
            val prevValue = receiver.value
            val newValue = (prevValue as ChatUiState).copy(
                ongoingMessage = p1,
            )
            if (receiver.compareAndSet(prevValue, newValue)) break
        }
        return Unit
    }
}
