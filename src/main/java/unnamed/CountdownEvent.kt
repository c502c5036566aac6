package unnamed

/** An event of a countdown the choice tab runs. */
sealed class CountdownEvent<out T> {
    data class Started<T>(val value: T) : CountdownEvent<T>()
}
