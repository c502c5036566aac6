package unnamed

/**
 * Combines the sending and receiving ends in one type.
 */
interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    companion object Defaults {
        // 64 unless set by the system property, kept within 1..2147483646
        val DEFAULT_BUFFER_SIZE: Int =
            readSystemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer").toInt()
    }

}
