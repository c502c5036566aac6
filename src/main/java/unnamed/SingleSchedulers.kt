package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/** This Single, subscribed on the IO scheduler and delivered on the main thread. */
fun <T> Single<T>.applyIoMainSingle(): Single<T> = RxSchedulers.applyIoMainSingle(this)

fun <T> Observable<T>.applyIoMainObservable(): Observable<T> = RxSchedulers.applyIoMainObservable(this)
