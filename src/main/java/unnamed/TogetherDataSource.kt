package unnamed

import com.norlanor.dorvalia.data.entity.together.BaseResponse
import com.norlanor.dorvalia.data.entity.together.TogetherInboxResponse
import com.norlanor.dorvalia.data.entity.together.TogetherMainResponse
import com.norlanor.dorvalia.data.entity.together.TogetherPostsResponse
import com.norlanor.dorvalia.data.entity.together.TogetherSendsResponse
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

    /** The user's own posts (the together inbox), the page after [cursor] (null: the first). */
    suspend fun loadStorage(cursor: Int?): TogetherInboxResponse

    /** Deletes the user's own post [idx]. */
    suspend fun deleteStorageItem(idx: Int): BaseResponse

    /** The requests sent to post [togetherIdx], the page after [lastId] (null: the first). */
    suspend fun fetchFriendRequests(togetherIdx: Int, lastId: Int?): TogetherSendsResponse

    /** Accepts request [sendIdx] to post [togetherIdx]: the two become chat friends. */
    suspend fun fetchFriends(togetherIdx: Int, sendIdx: Int): BaseResponse

    /** Declines request [sendIdx] to post [togetherIdx]. */
    suspend fun inviteFriend(togetherIdx: Int, sendIdx: Int): BaseResponse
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

    override suspend fun loadStorage(cursor: Int?) = service.loadStorage(cursor?.takeIf { it > 0 })

    override suspend fun deleteStorageItem(idx: Int) = service.deleteStorageItem(idx)

    override suspend fun fetchFriendRequests(togetherIdx: Int, lastId: Int?) =
        service.fetchSends(togetherIdx, lastId?.takeIf { it > 0 })

    override suspend fun fetchFriends(togetherIdx: Int, sendIdx: Int) = service.acceptSend(togetherIdx, sendIdx)

    override suspend fun inviteFriend(togetherIdx: Int, sendIdx: Int) = service.rejectSend(togetherIdx, sendIdx)
}
