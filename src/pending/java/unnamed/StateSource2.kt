package unnamed

/**
 * Joins host state and a coroutine scope into one receiver type.
 */
interface StateSource2<T> : HostState<T>, CoroutineScope2
