/*
 * Retrofit endpoint that suspends while fetching the terms info list from /tos/terms_info.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.terms.TermsInfo
import retrofit2.http.GET

interface TermsApi {
    @GET("/tos/terms_info")
    suspend fun fetchTermsInfo(): BaseModelV2<List<TermsInfo>>
}
