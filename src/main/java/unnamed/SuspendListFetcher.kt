/*
 * Loads the terms list from the API, empty when the response carries no data.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.terms.TermsInfo

class SuspendListFetcher(val source: TermsApi) : LiveRepository<List<TermsInfo>> {
    override suspend fun invoke(): List<TermsInfo> =
        source.fetchTermsInfo().data ?: emptyList()
}
