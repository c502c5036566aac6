package unnamed

import com.norlanor.dorvalia.data.entity.together.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Retrofit interface of together (ProviderComponent id 114), read by TogetherDataSourceImpl and TogetherRepositoryImpl. */
interface TogetherRemoteService {
    @Multipart
    @POST("together/write")
    suspend fun writePost(
        @Part photo: MultipartBody.Part?,
        @Part("activity") activity: RequestBody,
        @Part("content") content: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody,
        @Part("location") location: RequestBody
    ): BaseResponse
}
