package unnamed

import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.Job

/** Closes the channel once [flow] completes, then runs [collector] on it. */
class CancelableChannelFlowCollector<T>(
    val flow: Job,
    val collector: suspend SimpleProducerScope<T>.() -> Unit
) {
    suspend operator fun invoke(channel: SimpleProducerScope<T>) {
        // Registered before collecting so a completion during collection still reaches the
        // channel.
        flow.invokeOnCompletion { channel.close(null) }
        collector(channel)
    }
}
