package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Maps a failed candy spend through [mapError], so the server's code and message reach the subscriber. */
class CandyErrorMapper<T> : Function<Throwable, SingleSource<T>> {
    override fun apply(t: Throwable): SingleSource<T> = Single.error(mapError(t))
}
