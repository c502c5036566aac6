package unnamed

import kotlinx.coroutines.Job

/** Closes the channel once [flow] completes, then runs [collector] on it. */
class CancelableChannelFlowCollector<T>(
    val flow: Job,
    val collector: suspend kdc<T>.() -> Unit
) {
    suspend operator fun invoke(channel: kdc<T>) {
        // Registered before collecting so a completion during collection still reaches the
        // channel.
        flow.invokeOnCompletion { channel.g(null) }
        collector(channel)
    }
}
