/*
 * Schedules blocks on the Android main thread with RxJava timers and returns the Disposable, which
 * the caller disposes to stop them.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object RxTimers {
    private const val TICKER_PERIOD = 200L

    fun subscribeTicker(block: () -> Unit): Disposable {
        // Ticks every 200 ms, with the first tick after 200 ms. Exceptions from block are
        // swallowed, so one failure does not end the ticker.
        val ticker = Observable.interval(TICKER_PERIOD, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ try { block() } catch (e: Exception) { } }, { })
        return ticker
    }

    fun subscribeAfterDelay(delay: Long, block: () -> Unit): Disposable {
        val ticker = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ block() }, { })
        return ticker
    }
}
