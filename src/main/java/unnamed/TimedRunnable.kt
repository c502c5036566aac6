/*
 * Runnable base carrying a mutable millisecond time and cancelable flag, defaulting to 0 and
 * false.
 */
package unnamed

abstract class TimedRunnable(
    var timeMillis: Long = 0,
    var isCancelable: Boolean = false
) : Runnable
