package unnamed

import com.norlanor.receiver.LinkShareReceiver
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object TimerUtil {
    /** Counts down once a second from [seconds] to 0, then completes. */
    fun countdownTimer(seconds: Int): Observable<Int> =
        Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds.coerceAtLeast(0) + 1L).map { seconds - it.toInt() }

    /** Hands LinkShareReceiver the action log (ProviderComponent.injectLinkShareReceiver). */
    @JvmStatic
    fun setCallback(receiver: LinkShareReceiver, listener: ActionLogRepository) {
        receiver.headerListener = listener
    }
}
