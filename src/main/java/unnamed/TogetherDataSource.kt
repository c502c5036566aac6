package unnamed

import com.norlanor.dorvalia.data.entity.together.BaseResponse
import com.norlanor.dorvalia.data.entity.together.TogetherMainResponse
import com.norlanor.dorvalia.data.entity.together.TogetherPostsResponse
import com.norlanor.dorvalia.data.entity.together.TogetherSettingRequest
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Together posts (ProviderComponent id 113). */
interface TogetherDataSource {
    suspend fun writePost(request: TogetherWriteRequest): BaseResponse

    suspend fun fetchTogether(): TogetherMainResponse

    /** The page of nearby posts after [cursor] (the last page's lastId; a negative one asks for the first page). */
    suspend fun fetchNearby(latitude: Double, longitude: Double, distance: Int, cursor: Int?): TogetherPostsResponse

    suspend fun updateSetting(request: TogetherSettingRequest): BaseResponse

    suspend fun sendMessage(id: Int, lat: Double, lng: Double, message: String?): BaseResponse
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

    override suspend fun fetchTogether() = service.fetchTogether()

    override suspend fun fetchNearby(latitude: Double, longitude: Double, distance: Int, cursor: Int?) =
        service.fetchNearby(latitude, longitude, distance, cursor?.takeIf { it > 0 })

    override suspend fun updateSetting(request: TogetherSettingRequest) = service.updateSetting(request.searchDistance)

    override suspend fun sendMessage(id: Int, lat: Double, lng: Double, message: String?) = service.sendMessage(id, lat, lng, message)
}
