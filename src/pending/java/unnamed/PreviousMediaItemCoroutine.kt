package unnamed

class PreviousMediaItemCoroutine(private val action: PreviousMediaItemAction) : suspend (CoroutineScope2) -> Unit {
	/**
	 * Ends only by exception or cancellation, never by returning.
	 */
	override suspend fun invoke(scope: CoroutineScope2) {
		// observe() does not return normally
		action.observe()
	}
}
