package unnamed

class BaseViewModelAsFlow(val value: Any?) : suspend (ValueEmitter<Any?>) -> Unit {
    override suspend fun invoke(p1: ValueEmitter<Any?>) {
        // Rethrows if the captured value holds a failure
        ResultChecks.throwOnFailure(value)
        // Emit runs only after the failure check, so collectors never receive a failure.
        p1.emit(value)
    }
}
