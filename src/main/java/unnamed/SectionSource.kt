/*
 * Suspend contract for loading a first page, a next page, all sections and a refresh, each
 * reporting its outcome as a Result.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.live.Live

interface SectionSource {
    suspend fun fetchFirstPage(): Result<Live.Data>
    suspend fun fetchNextPage(): Result<Live.Data>
    suspend fun fetchSections(): Result<Unit>
    suspend fun refreshSections(): Result<Live.Meta>
}
