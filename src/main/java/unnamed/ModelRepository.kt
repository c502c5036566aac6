package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single

/** The product model by id (ProviderComponent's productRepository); ModelRepositoryImpl implements it over ModelApi. */
interface ModelRepository {
    fun fetchModel(modelId: String): Single<BaseModel>
}
