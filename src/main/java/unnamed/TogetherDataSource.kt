package unnamed

import com.norlanor.dorvalia.data.entity.together.BaseResponse
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Together posts (ProviderComponent id 113). */
interface TogetherDataSource {
    suspend fun writePost(request: TogetherWriteRequest): BaseResponse
}

class TogetherDataSourceImpl(private val service: TogetherRemoteService) : TogetherDataSource {
    /** The photo, if any, goes as part "photo" under its own file name; every other field as text. */
    override suspend fun writePost(request: TogetherWriteRequest): BaseResponse {
        val text = "text/plain".toMediaTypeOrNull()
        return service.writePost(
            request.photo?.let { MultipartBody.Part.createFormData("photo", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) },
            request.activity.toRequestBody(text),
            request.content.toRequestBody(text),
            request.lat.toString().toRequestBody(text),
            request.lng.toString().toRequestBody(text),
            request.location.toRequestBody(text)
        )
    }
}
