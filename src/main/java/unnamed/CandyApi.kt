package unnamed

import com.norlanor.dorvalia.data.entity.candy.Candy
import io.reactivex.Single
import retrofit2.http.GET

/** Retrofit interface of candy (ProviderComponent id 5), read by CandySourceImpl. */
interface CandyApi {
    /** What each feature costs in candy. */
    @GET("candy/price")
    fun getCandy(): Single<Candy>
}
