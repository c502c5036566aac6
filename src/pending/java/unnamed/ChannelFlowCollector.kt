/*
 * Suspend lambda that emits everything the channel flow produces in the given scope into the
 * collector.
 */
package unnamed

class ChannelFlowCollector(
    private val flow: FlowCollector<Any>,
    private val channel: ChannelFlow<Any>
) : suspend (CoroutineScope2) -> Unit {

  override suspend fun invoke(scope: CoroutineScope2) {
    flow.emitAllImpl(channel.produceImpl(scope), true)
  }
}
