/*
 * A callback with four optional hooks, where every default does nothing and onResult returns Unit.
 */
package unnamed

interface Callback2 {
    fun start() {}

    fun cancel() {}

    fun complete() {}

    fun onResult(event: Event2): Any = Unit
}
