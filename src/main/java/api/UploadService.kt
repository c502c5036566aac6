package api

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The sologram upload screen's calls, on the upload Retrofit (GsonProvider.retrofit). */
interface UploadService {
    /** The picture, sent as soon as it is picked; the answer names where it is kept. */
    @Multipart
    @POST("sologram/photo")
    fun uploadPhoto(@Query("type") type: String, @Part photo: MultipartBody.Part): Single<BaseModelV2<UploadedPhoto>>

    /** A new post: the uploaded picture, its text and its tags (comma separated). */
    @FormUrlEncoded
    @POST("sologram/post")
    fun postFeed(
        @Field("photo_url") photoUrl: String,
        @Field("content") content: String,
        @Field("tags") tags: String
    ): Single<BaseModelV2<Any>>
}

data class UploadedPhoto(@SerializedName("photo_url") val photoUrl: String)
