package unnamed

/** A callback handed one value (CheckInMessageConsumer's kinds other than 0 pass theirs on to one). */
fun interface ValueCallback {
    fun invoke(value: Any?)
}
