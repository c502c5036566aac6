package repository

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.marker.MarkerDetail
import io.reactivex.Single
import io.reactivex.functions.Function
import unnamed.mapError

/**
 * Stands in for a marker's cards that failed to load: a reply without cards that carries the failure's message, so
 * the marker's other load (its meta) still arrives and the screen shows the message.
 */
object EmptyCardsFallback : Function<Throwable, Single<BaseModelV2<MarkerDetail>>> {
    override fun apply(error: Throwable): Single<BaseModelV2<MarkerDetail>> =
        Single.just(BaseModelV2(message = mapError(error).message))
}
