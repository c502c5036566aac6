/*
 * Implements the Together API by forwarding each call to the remote service. Request objects are
 * unpacked into their fields, and writePost turns its fields into multipart parts. Several calls
 * pass null as a final extra argument to the service.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherSendMessageRequest
import com.norlanor.dorvalia.data.entity.together.TogetherSettingRequest
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TogetherRepositoryImpl(val remoteService: TogetherRemoteService) : TogetherApi {
    /**
     * Only searchDistance from the settings request reaches the service.
     */
    override suspend fun updateSetting(request: TogetherSettingRequest) =
        remoteService.updateSetting(request.searchDistance)

    override suspend fun fetchNearby(lat: Double, lng: Double, count: Int, since: Int?) =
        remoteService.fetchNearby(lat, lng, count, since, null)

    override suspend fun fetchDetail(seq: Int) = remoteService.fetchDetail(seq)

    /**
     * Only the request's message text is sent, with the position passed as separate arguments.
     */
    override suspend fun sendMessage(
        seq: Int,
        lat: Double,
        lng: Double,
        request: TogetherSendMessageRequest
    ) = remoteService.sendMessage(seq, lat, lng, request.message)

    /**
     * The photo is optional, and without one a null part is passed. Every text field is sent as a
     * text/plain body, with lat and lng converted through toString, so 37.5 becomes the text 37.5.
     */
    override suspend fun writePost(request: TogetherWriteRequest) =
        remoteService.writePost(
            request.photo?.let { photo ->
                val requestBody = photo.asRequestBody("image/*".toMediaTypeOrNull())
                // The form field is named photo and uses the file's own name as its filename.
                MultipartBody.Part.createFormData("photo", photo.name, requestBody)
            },
            request.activity.toRequestBody("text/plain".toMediaTypeOrNull()),
            request.content.toRequestBody("text/plain".toMediaTypeOrNull()),
            request.lat.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            request.lng.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            request.location.toRequestBody("text/plain".toMediaTypeOrNull())
        )

    override suspend fun loadStorage(since: Int?) =
        remoteService.loadStorage(since, null)

    override suspend fun deleteStorageItem(id: Int) =
        remoteService.deleteStorageItem(id)

    override suspend fun fetchTogether() =
        remoteService.fetchTogether()

    override suspend fun fetchFriendRequests(pageIndex: Int, perPage: Int?) =
        remoteService.fetchFriendRequests(pageIndex, perPage)

    override suspend fun fetchFriends(pageIndex: Int, perPage: Int) =
        remoteService.fetchFriends(pageIndex, perPage)

    override suspend fun inviteFriend(friendIdToInvite: Int, inviteId: Int) =
        remoteService.inviteFriend(friendIdToInvite, inviteId, null)
}
