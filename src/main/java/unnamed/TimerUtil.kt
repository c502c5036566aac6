/*
 * Builds a one-second countdown stream and attaches a listener to a receiver.
 */
package unnamed

import com.norlanor.receiver.LinkShareReceiver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Called as TimerUtil.countdownTimer (ChoiceViewModel) and TimerUtil.setCallback (ProviderComponent). */
object TimerUtil {
/**
 * Emits ticks 0 to timerValue at one-second steps, the first at once, on the IO scheduler. For 3
 * that is four ticks over three seconds.
 */
@JvmStatic
fun countdownTimer(timerValue: Long): Observable<Long> {
    // A negative count throws IllegalStateException.
    check(timerValue >= 0) { "Timer count should be greater than 0" }
    return Observable.interval(0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .take(timerValue + 1)
        .map(CountdownState(timerValue))
}

@JvmStatic
fun setCallback(receiver: LinkShareReceiver, listener: ActionLogRepository) {
    receiver.headerListener = listener
}
}
