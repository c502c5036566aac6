/*
 * Suspend methods are declared to return Result, so a caller reads success or failure from the
 * value with onFailure or getOrNull; requestCompletable alone is an RxJava Completable.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profile.Matching
import com.norlanor.dorvalia.data.entity.profile.Media
import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.dorvalia.data.entity.profile.Translate
import com.norlanor.dorvalia.data.entity.profile.UpdatedEvaluation
import io.reactivex.Completable

/** Profile repository (ProviderComponent id 30), backed by ProfileApi through RemoteApiWrapper. */
interface RemoteApi {
    suspend fun fetchBaseModel(v1: Int, v2: String): Result<BaseModelV2<Unit>>
    suspend fun fetchModel(v1: Int, v2: String): Result<BaseModelV2<Unit>>
    /**
     * The body type is Void here, not Unit as in the two above.
     */
    suspend fun fetchModelById(v: Int): Result<BaseModelV2<Void>>
    suspend fun fetchDataWithTag(id: Int, type: Int, name: String): Result<Media>
    /**
     * v2 is the only nullable argument in this interface.
     */
    suspend fun fetchDataByName(v: Int, v2: String?): Result<Profile>
    suspend fun fetchDataById(id: Int): Result<Translate>
    suspend fun rateUser(page: Int, size: Int, universityName: String): Result<UpdatedEvaluation>
    suspend fun fetchDataPaged(v: Int, v2: Int): Result<Matching>
    suspend fun fetchDataRange(v: Int, v2: Int): Result<Matching>
    suspend fun fetchItemData(a: Int, b: Int): Result<Matching>
    /**
     * Result<Unit> carries only success or failure, no data; fetchByKeywords below is the same.
     */
    suspend fun fetchItemsPage(group: Int, page: Int, limit: Int): Result<Unit>
    fun requestCompletable(userId: Int, keywords: Int): Completable
    suspend fun fetchByKeywords(userId: Int, k1: String, k2: String, k3: String): Result<Unit>
}
