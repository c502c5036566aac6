/*
 * Declares two lookups, each taking a query string and emitting the matching Contents through an
 * RxJava Single.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.keyword.Contents

import io.reactivex.Single

interface KeywordAPI {

    fun fetchContentsForKeyword(
        query: String
    ): Single<Contents>

    fun fetchContentsForQuery(
        query: String
    ): Single<Contents>
}
