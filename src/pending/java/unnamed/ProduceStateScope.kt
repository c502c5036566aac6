/*
 * Scope type that is both a HostState<T> and a CoroutineScope2.
 */
package unnamed

interface ProduceStateScope<T> : HostState<T>, CoroutineScope2
