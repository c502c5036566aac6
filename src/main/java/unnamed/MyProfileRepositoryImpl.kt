/*
 * Wraps each profile call on the service in a Result, so callers get a success or a failure
 * instead of an exception. Calls that read data turn a null data payload into a
 * NullPointerException failure and pass other exceptions to errorResult. Edit calls return the
 * reward from the response data and send any failure through mapError. List arguments become
 * bracketed strings before sending, via joinToString or asJsonArray. The only shared state is the
 * two constructor dependencies, and only verifyFacebook reads the user token from dispatcher.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import com.norlanor.dorvalia.data.entity.myprofile.MyProfile
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import org.json.JSONArray
import java.util.concurrent.CancellationException

class MyProfileRepositoryImpl(
    private val api: ProfileService,
    private val dispatcher: PreferenceManager
) : MyProfileRepository {

    override suspend fun getReviewStatus(): Result<ReviewStatus> {
        return try {
            val data = api.getReviewStatus().data
            // A response with null data counts as a failure, so a success here always carries a
            // non-null value.
            if (data == null) Result.failure(NullPointerException("data is null")) else Result.success(data)
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that a cancelled coroutine stops instead of
            // being reported as an ordinary failure; every repository method keeps this order.
            throw e
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    override suspend fun doneInitReview(): Result<Unit> {
        return try {
            // The response content is ignored, so success only means the call did not throw.
            api.doneInitReview()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    override suspend fun getMyProfile(): Result<MyProfile> {
        return try {
            val data = api.getProfile().data
            if (data == null) Result.failure(NullPointerException("data is null")) else Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    override suspend fun editBasicInfo(
        nickname: String?,
        location: String?,
        locationId: Int?,
        job: String?,
        workplace: String?,
        college: String?,
        height: Int?,
        bodyType: Int?,
        styles: List<Int>?,
        religion: Int?,
        mbti: String?,
        smoking: Int?,
        drinking: Int?,
    ): Result<Int?> {
        // Exceptions are first captured into a Result and only mapped at the return, so mapError
        // handles every failure in one place.
        val result: Result<Int?> = try {
            // Names of the fields that are being changed
            val whatToSend = buildList {
                if (nickname != null) add("nickname")
                // Location is listed only when both its name and id are present, though each is
                // still passed on as its own argument. For example, location "X" with a null
                // locationId sends "X" but leaves "location" out of whatToSend.
                if (location != null && locationId != null) add("location")
                if (job != null) add("job")
                if (workplace != null) add("workplace")
                if (college != null) add("college")
                if (height != null) add("height")
                if (bodyType != null) add("body_type")
                // An empty styles list is non-null, so "style" is listed and "[]" is sent.
                if (styles != null) add("style")
                if (religion != null) add("religion")
                if (mbti != null) add("mbti")
                if (smoking != null) add("smoking")
                if (drinking != null) add("drinking")
            }

            // The reward is null when either data or reward is null, and that still yields a
            // success. Styles [1, 2] are sent as the string "[1,2]".
            Result.success(
                api.editProfile(
                    whatToSend,
                    nickname,
                    location,
                    locationId,
                    job,
                    workplace,
                    college,
                    height,
                    bodyType,
                    styles?.joinToString(",", "[", "]"),
                    religion,
                    mbti,
                    smoking,
                    drinking
                ).data?.reward
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // recoverCatching leaves a success unchanged. On a failure, the exception thrown inside
        // the block is caught again, so the returned failure holds mapError's result instead of
        // the original exception.
        return result.recoverCatching { throw mapError(it) }
    }

    override suspend fun editSelfIntroduction(introduction: String): Result<Int?> {
        val result: Result<Int?> = try {
            Result.success(api.editMyIntro(introduction).data?.reward)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.recoverCatching { throw mapError(it) }
    }

    override suspend fun editInterests(
        keywordIds: List<String>,
        keywordNames: List<String>
    ): Result<Int?> {
        val result: Result<Int?> = try {
            // keywordIds go as added and keywordNames as deleted, each as a JSON array string,
            // e.g. ["3","7"].
            Result.success(
                api.editKeywords(
                    added = keywordIds.asJsonArray(),
                    deleted = keywordNames.asJsonArray()
                ).data?.reward
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.recoverCatching { throw mapError(it) }
    }

    override suspend fun getInterestItems(): Result<List<ChipItem>> {
        return try {
            val data = api.getKeywords().data
            if (data == null) Result.failure(NullPointerException("data is null")) else Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    override suspend fun verifyFacebook(facebookToken: String): Result<Boolean> {
        return try {
            val authToken = dispatcher.getUserToken()
            // The token is read from dispatcher on every call. The result is the response's
            // isSuccessful flag, and failures skip mapError.
            Result.success(api.startFacebookSync(authToken, facebookToken).isSuccessful)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun editProfilePhotos(photos: List<String>): Result<Int?> {
        val result: Result<Int?> = try {
            // Each photo string is wrapped in quotes before joining, so a.jpg and b.jpg become
            // ["a.jpg","b.jpg"].
            Result.success(
                api.editPhotos(photos.joinToString(",", "[", "]") {
                    "\"$it\""
                }).data?.reward
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.recoverCatching { throw mapError(it) }
    }

    override suspend fun getDetailItems(i: Int): Result<List<ChipItem>> {
        return try {
            val data = api.getDetailInfos(i).data
            if (data == null) Result.failure(NullPointerException("data is null")) else Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    override suspend fun editDetailInfos(
        viewType: Int,
        ids: List<String>,
        itemName: List<String>
    ): Result<Int?> {
        val result: Result<Int?> = try {
            // viewType is sent as idx, with ids as added and itemName as deleted.
            Result.success(
                api.editDetailInfos(
                    idx = viewType,
                    added = ids.asJsonArray(),
                    deleted = itemName.asJsonArray()
                ).data?.reward
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.recoverCatching { throw mapError(it) }
    }

}

private fun <T> List<T>.asJsonArray(): String {
    // Builds a JSONArray from the list and serializes it, so strings come out quoted, e.g.
    // listOf("a") gives ["a"], and an empty list gives "[]".
    return JSONArray(this).toString()
}
