package com.norlanor.presenter.live.view

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** The more button's countdowns: the seconds left, once a second, down to 0 and then complete. */
object CountdownTimer {
    fun countdown(seconds: Long): Observable<Long> =
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(seconds + 1).map { seconds - it }
}
