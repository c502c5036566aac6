package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds a suspending block that runs with a FlowCollector as its receiver.
 */
internal class FindIdSharedFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>()
