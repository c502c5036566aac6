/*
 * Adapts ProfileApi's calls to Result values for RemoteApi callers. Each suspend method runs one
 * api call in a try block and turns a thrown exception into Result.failure. It rethrows
 * CancellationException so coroutine cancellation keeps propagating instead of being reported as
 * an ordinary failure. Calls that return a payload unwrap its data field, and a null data becomes
 * a failure through a NullPointerException thrown inside the same try. The one Completable method
 * is passed straight through without this wrapping.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profile.Matching
import com.norlanor.dorvalia.data.entity.profile.Media
import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.dorvalia.data.entity.profile.Translate
import com.norlanor.dorvalia.data.entity.profile.UpdatedEvaluation
import io.reactivex.Completable
import java.util.concurrent.CancellationException

class RemoteApiWrapper(
    private val api: ProfileApi
) : RemoteApi {

    /**
     * The whole BaseModelV2 response is returned as success; its data and any status it carries
     * are not checked here.
     */
    override suspend fun fetchBaseModel(v1: Int, v2: String): Result<BaseModelV2<Unit>> {
        return try {
            val res = api.insertWorkplace(v1, v2)
            Result.success(res)
        } catch (e: Exception) {
            // The imported CancellationException is the JVM type that kotlinx.coroutines'
            // CancellationException aliases, so a cancelled coroutine's exception matches this
            // check.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchModel(v1: Int, v2: String): Result<BaseModelV2<Unit>> {
        return try {
            val res = api.insertCollege(v1, v2)
            Result.success(res)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchModelById(v: Int): Result<BaseModelV2<Void>> {
        return try {
            val response = api.removeProfile(v)
            Result.success(response)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchDataWithTag(id: Int, type: Int, name: String): Result<Media> {
        return try {
            val response = api.addMorePhoto(id, name, type)
            // The NullPointerException is thrown inside the try, so it is caught below and a
            // missing payload reaches the caller as Result.failure, not as a crash.
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchDataByName(v: Int, v2: String?): Result<Profile> {
        return try {
            val response = api.getProfile(v, v2)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchDataById(id: Int): Result<Translate> {
        return try {
            val response = api.translateIntro(id)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun rateUser(page: Int, size: Int, universityName: String): Result<UpdatedEvaluation> {
        return try {
            val response = api.postImpression(page, size, universityName)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * fetchDataPaged, fetchDataRange and fetchItemData all yield Matching, differing only in the
     * api endpoint called.
     */
    override suspend fun fetchDataPaged(v: Int, v2: Int): Result<Matching> {
        return try {
            val response = api.showRival(v, v2)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchDataRange(v: Int, v2: Int): Result<Matching> {
        return try {
            val response = api.showPopularity(v, v2)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchItemData(a: Int, b: Int): Result<Matching> {
        return try {
            val response = api.showIdealRate(a, b)
            Result.success(response.data ?: throw NullPointerException("data is null"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * The response is discarded; success only means the call returned without throwing.
     */
    override suspend fun fetchItemsPage(group: Int, page: Int, limit: Int): Result<Unit> {
        return try {
            api.selectRecommended(group, page, limit)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Not wrapped in Result: whatever the api returns, including its error signal, goes to the
     * caller unchanged.
     */
    override fun requestCompletable(userId: Int, keywords: Int): Completable {
        return api.markVoicePlayed(userId, keywords)
    }

    override suspend fun fetchByKeywords(userId: Int, k1: String, k2: String, k3: String): Result<Unit> {
        return try {
            // Like fetchItemsPage, the api's return value is ignored and success is Unit.
            api.addKeyword(userId, k1, k2, k3)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
