package unnamed

import com.norlanor.dorvalia.data.entity.keyword.Contents
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of keywords (ProviderComponent id 105), read by KeywordApiImpl. */
interface KeywordService {
    @GET("keyword/contents")
    fun getContentsForKeyword(@Query("keyword") query: String): Single<Contents>

    @GET("keyword/search")
    fun searchContents(@Query("query") query: String): Single<Contents>
}