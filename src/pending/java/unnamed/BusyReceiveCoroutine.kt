/*
 * Returns one value received from the channel while BusyJobLoop runs in the scope, cancelling that
 * loop afterward.
 */
package unnamed

class BusyReceiveCoroutine(private val source: Channel<Any?>) : suspend (CoroutineScope2) -> Any? {
	override suspend fun invoke(scope: CoroutineScope2): Any? {
		val job = scope.launch(block = BusyJobLoop())
		try {
			return source.receive()
		} finally {
			job.cancel()
		}
	}
}
