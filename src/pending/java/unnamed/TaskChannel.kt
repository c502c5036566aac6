/*
 * Bundles a coroutine scope, a consumer, an unbounded channel and a buffer, and registers a
 * completion handler on the scope's job that receives both callbacks and this object.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class TaskChannel<T> {
    val scope: CoroutineScope
    val consumer: TaskConsumer
    val channel : Channel<T>
    val buffer : ArrayBuffer

    constructor(
        coroutineScope : CoroutineScope,
        onComplete: CompletionCallback,
        onRemaining: (Any?, Any?) -> Any?,
        consumer: TaskConsumer
    ){
        scope = coroutineScope
        this.consumer = consumer
        // With UNLIMITED capacity, send never suspends; items queue until they are received.
        channel = Channel(Channel.UNLIMITED)
        buffer = ArrayBuffer()
        // the completion handler runs once the scope's job has finished
        val job = coroutineScope.coroutineContext.get(Job.Key)
        // When the context has no Job, get returns null and no handler is registered.
        job?.invokeOnCompletion(
            ChannelCompletion(
                onComplete,
                this,
                onRemaining,
            )
        )
    }

}
