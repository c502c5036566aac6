/*
 * Declares the suspend calls behind the Together screens: the friend lists, nearby search,
 * storage, posts, invites, friend requests and messages. fetchTogether, updateSetting, writePost
 * and inviteFriend return a non-null ServerResponse. All other calls may return null.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherSendMessageRequest
import com.norlanor.dorvalia.data.entity.together.TogetherSettingRequest
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest

interface TogetherApi {

    suspend fun fetchTogether(): ServerResponse<TogetherFriendsListResponse>

    /**
     * Callers must handle a null result as well as a response wrapper.
     */
    suspend fun fetchDetail(
        friendId: Int
    ): ServerResponse<TogetherDetailResponse>?

    suspend fun fetchFriends(
        page: Int,
        pageSize: Int,
    ): ServerResponse<TogetherFriendsListResponse>?

    suspend fun fetchNearby(
        latitude: Double,
        longitude: Double,
        pageSize: Int,
        lastId: Int?,
    ): ServerResponse<TogetherNearbyFriendsResponse>?

    suspend fun loadStorage(
        lastId: Int?,
    ): ServerResponse<List<TogetherStorageResponse>>?

    suspend fun updateSetting(
        request: TogetherSettingRequest
    ): ServerResponse<Unit>

    suspend fun writePost(
        request: TogetherWriteRequest
    ): ServerResponse<Unit>

    /**
     * Takes the recipient's id and the id of the post being shared.
     */
    suspend fun inviteFriend(
        to: Int,
        postId: Int
    ): ServerResponse<Unit>

    /**
     * Takes both a page number and a nullable scrollId.
     */
    suspend fun fetchFriendRequests(
        page: Int,
        scrollId: Int?,
    ): ServerResponse<TogetherFriendRequestResponse>?

    suspend fun sendMessage(
        id: Int,
        lat: Double,
        lng: Double,
        request: TogetherSendMessageRequest
    ): ServerResponse<Any>?

    suspend fun deleteStorageItem(
        storageId: Int
    ): ServerResponse<Any>?
}
