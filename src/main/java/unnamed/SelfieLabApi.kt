package unnamed

import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabMeta
import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabResult
import com.norlanor.dorvalia.data.entity.selfielab.UploadNewPhoto
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the selfie lab (ProviderComponent id 72), read by SelfieLabRepository; its
 * members as the selfie lab's profile screen calls them (the paths are not in the tree).
 */
interface SelfieLabApi {
    /** My selfie lab start: my photos' images, whether it is my first visit, my nickname. */
    @GET("selfie_lab/meta")
    fun loadProfile(@Query("token") token: String): Single<SelfieLabMeta>

    /** One photo (multipart "token", "profile_photo") to be scored; answers the stored photo's url. */
    @POST("selfie_lab/upload")
    fun uploadProfilePhoto(@Body body: MultipartBody): Single<UploadNewPhoto>

    /** The chosen photos ("token", "image_list" as a JSON list of file names) set as my profile's. */
    @POST("selfie_lab/submit")
    fun submitImageList(@Body body: RequestBody): Single<SelfieLabResult>
}
