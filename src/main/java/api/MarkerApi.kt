package api

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.marker.MarkerDetail
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta
import com.norlanor.dorvalia.data.entity.marker.MarkerMoreCard
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * An ideal-type marker (type and index, as dorvalia://markers?marker_type=&marker_idx= names it): its cards, its
 * prices and situation (meta), and a paid batch of more cards. The tree holds no Retrofit interface for them; the
 * paths are this build's, served by the stub server.
 */
interface MarkerApi {
    @GET("marker/{marker_type}/{marker_idx}")
    fun fetchCards(@Path("marker_type") markerType: Int, @Path("marker_idx") markerIdx: Int): Single<BaseModelV2<MarkerDetail>>

    @GET("marker/{marker_type}/{marker_idx}/meta")
    fun getMarkerMeta(
        @Path("marker_type") markerType: Int, @Path("marker_idx") markerIdx: Int, @Query("is_open") isOpen: Boolean
    ): Single<BaseModelV2<MarkerMeta>>

    @POST("marker/{marker_type}/{marker_idx}/more")
    fun getMoreCards(@Path("marker_type") markerType: Int, @Path("marker_idx") markerIdx: Int): Single<BaseModelV2<MarkerMoreCard>>
}
