/*
 * Declares two story endpoints that Retrofit turns into calls, each answering with one BaseModel
 * reply.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Retrofit interface of ProviderComponent id 70, read by VoiceRoomRepositoryImpl: the story photo uploads. */
interface VoiceRoomApi {
    /**
     * Multipart, so the photo file part and the text comment part go in one request body.
     */
    @Multipart
    @POST("story/upload")
    fun uploadStory(@Part photo: MultipartBody.Part, @Part("comment") comment: RequestBody): Single<BaseModel>

    /**
     * Form-encoded, so comment and idx are sent as plain fields.
     */
    @FormUrlEncoded
    @POST("story/modify")
    fun modifyStory(@Field("comment") comment: String, @Field("idx") idx: String): Single<BaseModel>
}
