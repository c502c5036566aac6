package unnamed

import io.reactivex.functions.Function

/** Maps countdownTimer's tick count to the seconds left: timerValue at the first tick, 0 at the last. */
class CountdownState(private val timerValue: Long) : Function<Long, Long> {
    override fun apply(tick: Long): Long = timerValue - tick
}
