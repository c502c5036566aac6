/*
 * Turns each CsService call into a Result, so callers handle failure as a value instead of
 * catching exceptions. Every method wraps one API call in the same shape. A response whose data is
 * null becomes a failure carrying a NullPointerException, and any other exception also becomes a
 * failure. Coroutine cancellation is rethrown untouched. The toggle and leave calls return nothing
 * useful, so they yield success with Unit once the call returns.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.cs.CsCategories
import com.norlanor.dorvalia.data.entity.cs.CsChatHistory
import com.norlanor.dorvalia.data.entity.cs.CsMetadata
import com.norlanor.dorvalia.data.entity.cs.CsQuestionDetail
import com.norlanor.dorvalia.data.entity.cs.CsQuestions
import com.norlanor.dorvalia.data.entity.cs.CsUploadImageResult
import java.io.File
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RemoteDataSource(
    private val api: CsService
) : CsDataSource {

    /**
     * Maps true to "on" and false to "off" before sending.
     */
    override suspend fun setToggle(on: Boolean): Result<Unit> {
        return try {
            api.setNotification(if (on) "on" else "off")
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so cancellation keeps propagating; turning it into a failure would let a
            // cancelled caller carry on as if the call had simply failed.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchChatHistory(): Result<CsChatHistory> {
        return try {
            // The elvis return leaves the function with a failure when the response arrived but
            // carried no data, so the success branch is skipped.
            val data = api.getChatHistory().data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchSettings(): Result<CsMetadata> {
        return try {
            val data = api.getMetadata().data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchStatus(): Result<CsCategories> {
        return try {
            val data = api.getCategories().data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchById(id: Int): Result<CsQuestionDetail> {
        return try {
            val data = api.getQuestionDetail(id).data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun uploadPhoto(file: File): Result<CsUploadImageResult> {
        // The media type is always image/webp, whatever the file actually contains.
        val requestFile = file.asRequestBody("image/webp".toMediaTypeOrNull())
        // Wrapped as a multipart form part named photo, with the file's own name as the filename.
        // Both steps sit outside the try, so an exception thrown here propagates instead of
        // becoming a Result.
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        return try {
            val data = api.uploadImage(body).data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteItem(): Result<Unit> {
        return try {
            api.leaveCs()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the CsQuestions that getQuestions yields for this id, with the same null-data
     * handling as the fetch methods.
     */
    override suspend fun deleteById(id: Int): Result<CsQuestions> {
        return try {
            val data = api.getQuestions(id).data ?: return Result.failure(NullPointerException("data is null"))
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
