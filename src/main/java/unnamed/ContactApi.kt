/*
 * Declares Retrofit suspend calls that upload contacts as one form field string, returning a
 * BaseModelV2-wrapped block result, and that download the uploaded contacts.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.contact.BlockResult
import com.norlanor.dorvalia.data.entity.contact.UploadedContact
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ContactApi {
    @FormUrlEncoded
    @POST("contact/upload")
    suspend fun uploadContacts(@Field("contacts") contacts: String): BaseModelV2<BlockResult>

    @GET("contact/download")
    suspend fun downloadContacts(): UploadedContact
}
