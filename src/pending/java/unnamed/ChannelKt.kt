package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel

/**
 * Creates a channel for the given capacity and overflow strategy:
 * 0 is a rendezvous channel, -1 a conflated one, -2 one with the default buffer size,
 * Int.MAX_VALUE an unlimited one, and any other value a buffer of that size.
 */
fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> {
    return when (capacity) {
        0 -> {
            // A rendezvous channel that does not suspend becomes a one-slot buffer using the given
            // overflow strategy.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(0)
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }

        -1 -> {
            // Conflated already means one slot that drops the oldest value, so any other strategy
            // is rejected.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }

        // An unlimited buffer never overflows, so onBufferOverflow is ignored.
        Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY) // default buffer size
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }

        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(capacity)
            else
                ConflatedBufferedChannel(capacity, onBufferOverflow)
        }
    }
}
