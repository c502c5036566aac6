package unnamed

import com.norlanor.dorvalia.data.entity.candy.Candy
import io.reactivex.Single

/** The candy each feature costs, from the server (ProviderComponent id 4). */
class CandySourceImpl(private val api: CandyApi) : CandySource {
    override fun fetchCandy(): Single<Candy> = api.getCandy()
}
