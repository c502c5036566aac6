package unnamed

import com.norlanor.dorvalia.data.entity.live.Section

interface SectionSource {
    suspend fun fetchFirstPage(): Result<Section>
    suspend fun fetchNextPage(): Result<Section>
    /**
     * Reports only success or failure, with no sections returned.
     */
    suspend fun fetchSections(): Result<Unit>
    suspend fun refreshSections(): Result<List<Section>>
}
