/*
 * Turns this collector into a suspend function that collects the given channel.
 */
package unnamed

internal fun ChannelCollector<*>.callCollector(): suspend (CoroutineScope3) -> Unit = { channel ->
    collect(channel)
}
