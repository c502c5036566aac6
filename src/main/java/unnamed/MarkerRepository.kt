package unnamed

import api.MarkerApi
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta
import io.reactivex.Single

/** The ideal-type markers' server calls, on the app's shared Retrofit. */
class MarkerRepository(val api: MarkerApi = GsonProvider.retrofit.create(MarkerApi::class.java)) {
    /** The marker's prices (open, more) and situation; [isOpen] asks for them as a card is being opened. */
    fun cachedCards(markerType: Int, markerIdx: Int, isOpen: Boolean): Single<BaseModelV2<MarkerMeta>> =
        api.getMarkerMeta(markerType, markerIdx, isOpen)
}
