/*
 * Declares the Retrofit endpoints for the cs feature as suspend functions, so callers must run
 * them from a coroutine. Metadata, chat history, categories, questions and question detail are
 * read with GET, while leaving, setting noti and uploading an image are POSTs.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.cs.CsCategories
import com.norlanor.dorvalia.data.entity.cs.CsChatHistory
import com.norlanor.dorvalia.data.entity.cs.CsMetadata
import com.norlanor.dorvalia.data.entity.cs.CsQuestionDetail
import com.norlanor.dorvalia.data.entity.cs.CsQuestions
import com.norlanor.dorvalia.data.entity.cs.CsUploadImageResult
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CsService {
    @GET("cs/metadata")
    suspend fun getMetadata(): BaseModelV2<CsMetadata>

    @GET("cs/text")
    suspend fun getChatHistory(): BaseModelV2<CsChatHistory>

    @GET("cs/categories")
    suspend fun getCategories(): BaseModelV2<CsCategories>

    /**
     * The category id goes into the query string, so 3 requests cs/questions?category_id=3.
     */
    @GET("cs/questions")
    suspend fun getQuestions(
        @Query("category_id")
        categoryId: Int
    ): BaseModelV2<CsQuestions>


    /**
     * The id replaces the path placeholder, so 12 requests cs/question/12.
     */
    @GET("cs/question/{question_id}")
    suspend fun getQuestionDetail(
        @Path("question_id")
        questionId: Int
    ): BaseModelV2<CsQuestionDetail>


    /**
     * Returns Unit, so no response body is parsed into a model.
     */
    @POST("cs/leave")
    suspend fun leaveCs()

    /**
     * FormUrlEncoded sends noti as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("cs/set_noti")
    suspend fun setNotification(
        @Field("noti")
        noti: String
    )

    @Multipart
    @POST("cs/upload_image")
    suspend fun uploadImage(
        @Part
        photo: MultipartBody.Part
    ): BaseModelV2<CsUploadImageResult>
}
