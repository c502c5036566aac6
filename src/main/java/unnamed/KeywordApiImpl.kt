/*
 * Passes each query straight to KeywordService, with fetchContentsForKeyword going to the contents
 * call and fetchContentsForQuery to the search call. Each returns the service's Single unchanged.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.keyword.Contents
import io.reactivex.Single

/** Keyword contents over KeywordService (ProviderComponent id 104). */
class KeywordApiImpl(private val service: KeywordService) : KeywordAPI {
    override fun fetchContentsForKeyword(query: String): Single<Contents> = service.getContentsForKeyword(query)

    override fun fetchContentsForQuery(query: String): Single<Contents> = service.searchContents(query)
}
