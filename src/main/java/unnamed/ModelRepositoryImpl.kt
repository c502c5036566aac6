/*
 * Fetches a model by id by passing the call straight to the model API and returning its Single
 * unchanged.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single

class ModelRepositoryImpl(
        private val repository: ModelApi
) : ModelRepository {

    override fun fetchModel(modelId: String): Single<BaseModel> {
        return repository.getModel(modelId)
    }

}
