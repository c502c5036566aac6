package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.experiment.ExperimentsData
import retrofit2.http.GET

/** Retrofit interface of the A/B experiments assigned to the user (ProviderComponent id 19), read by SafeDataFetcher. */
interface LinkApi {
    @GET("experiments")
    suspend fun load(): BaseModelV2<ExperimentsData>
}
