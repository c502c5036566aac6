/*
 * Shared Rx scheduler pair: both apply functions move upstream subscription work onto the io
 * scheduler and deliver emissions on the Android main thread, the same way for Observable and
 * Single.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    val IO_SCHEDULER: Scheduler = Schedulers.io()
    val MAIN_SCHEDULER: Scheduler = AndroidSchedulers.mainThread()

    fun <T> applyIoMainObservable(upstream: Observable<T>): Observable<T> {
        return upstream.subscribeOn(IO_SCHEDULER).observeOn(MAIN_SCHEDULER)
    }

    fun <T> applyIoMainSingle(upstream: Single<T>): Single<T> {
        return upstream.subscribeOn(IO_SCHEDULER).observeOn(MAIN_SCHEDULER)
    }
}
