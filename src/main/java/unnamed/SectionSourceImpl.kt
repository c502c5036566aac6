/*
 * Fetches live sections through SectionApi and keeps every section loaded so far; each next page
 * is requested after the idx of the last section held. fetchFirstPage clears that list first.
 * Failures are returned as Result failures instead of being thrown.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.live.Live
import com.norlanor.dorvalia.data.entity.live.Section

/** Live sections over SectionApi (ProviderComponent id 77), paged by the last section's idx. */
class SectionSourceImpl(private val api: SectionApi) : SectionSource {
    private val sections = mutableListOf<Section>()

    override suspend fun fetchFirstPage(): Result<Live.Data> = runCatching {
        api.getSection(null).also {
            sections.clear()
            sections += it.sections
        }
    }

    override suspend fun fetchNextPage(): Result<Live.Data> = runCatching {
        // Before any page has loaded, lastOrNull gives null, so this call requests the first page.
        api.getSection(sections.lastOrNull()?.idx).also { sections += it.sections }
    }

    override suspend fun fetchSections(): Result<Unit> = fetchNextPage().map { }

    override suspend fun refreshSections(): Result<Live.Meta> = runCatching { api.getMeta() }
}
