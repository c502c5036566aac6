/*
 * Declares Retrofit endpoints for one-to-one chat: sending text, marking reactions played or sent,
 * reading metadata, toggling notifications, fetching auth data, leaving a chat, and posting to an
 * arbitrary action URL. Most calls return an RxJava Single, while postActionUrl is a suspend call
 * instead.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.chat.ChatAuthData
import com.norlanor.dorvalia.data.entity.chat.ChatItemMetadata
import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage
import com.norlanor.dorvalia.data.entity.chat.ChatMetadata
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ChatApi {

	/* 1:1 채트 API 시작 */
	@FormUrlEncoded
	@POST("chat/text/{userIdx}")
	fun sendChatText(@Path("userIdx") userIdx: Int, @Field("start") start: String?): Single<ChatItemMetadata?>

	@FormUrlEncoded
	@POST("chat/reaction/played/{userIdx}")
	fun markReactionPlayed(@Path("userIdx") userIdx: Int, @Field("reaction_id") reactionId: String?): Single<BaseModel?>

	@FormUrlEncoded
	@POST("chat/reaction/sent/{userIdx}")
	fun markReactionSent(@Path("userIdx") userIdx: Int, @Field("reaction_id") reactionId: String?): Single<BaseModel?>

	@GET("chat/metadata/{userIdx}")
	fun getChatMetadata(@Path("userIdx") userIdx: Int): Single<ChatMetadata?>

	/**
	 * The noti flag is sent as a form string, not a boolean, so each caller decides how the on and
	 * off values are written.
	 */
	@FormUrlEncoded
	@POST("chat/set_noti/{userIdx}")
	fun setNotification(@Path("userIdx") userIdx: Int, @Field("noti") isNotificationEnable: String?): Single<BaseModel>

	@FormUrlEncoded
	@POST("chat/authdata")
	fun getChatAuthData(@Field("token") token:String?):Single<ChatAuthData>
	/* 1:1 채트 API 끝 */

	@FormUrlEncoded
	@POST("chat/leave")
	fun leave(@Field("other_user_idx") otherUserIdx:Int):Single<ChatLeaveMessage>

	@POST
	suspend fun postActionUrl(@Url actionUrl: String?)
}
