/*
 * Holds two coroutine dispatchers: the default scheduler and an unconfined one.
 */
package unnamed

object DefaultStyles {
    val primary = kotlinx.coroutines.scheduling.DefaultScheduler
    val secondary = kotlinx.coroutines.Unconfined
}
