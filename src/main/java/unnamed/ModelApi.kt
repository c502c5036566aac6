package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit interface of models (ProviderComponent id 23), used by ModelRepositoryImpl. */
interface ModelApi {
    @GET("model/{model_id}")
    fun getModel(@Path("model_id") modelId: String): Single<BaseModel>
}
