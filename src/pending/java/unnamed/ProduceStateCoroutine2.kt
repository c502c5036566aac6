/*
 * Runs the producer lambda with a receiver that pairs the host state with the launching
 * coroutine's context.
 */
package unnamed

class ProduceStateCoroutine2(
    val producer: suspend ProduceStateScope<Any?>.() -> Unit,
    val state: HostState<Any?>,
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(p1: CoroutineScope2) {
        val contextualState = ContextualState(state, p1.coroutineContext)
        producer(contextualState)
    }
}
