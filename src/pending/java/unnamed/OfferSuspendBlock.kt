/*
 * Drains an actor's channel. It requires the buffer counter to start above zero, then repeatedly
 * checks for cancellation, receives a message and consumes it, stopping once the decremented
 * counter reaches zero.
 */
package unnamed

suspend fun offerSuspendBlock(actor: TaskChannel<Any>) {
    check(actor.buffer.counter.get() > 0)

    while (true) {
        ensureActive(actor.scope.coroutineContext)
        val message = actor.channel.receive()
        actor.consumeMessage(message)

        val prev = actor.buffer.counter.decrementAndGet()
        if (prev == 0) {
            break
        }
    }
}
