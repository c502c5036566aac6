package unnamed

import com.norlanor.dorvalia.data.entity.live.Section

/** Live sections over SectionApi (ProviderComponent id 77), paged by the last section's idx. */
class SectionSourceImpl(private val api: SectionApi) : SectionSource {
    private val sections = mutableListOf<Section>()

    override suspend fun fetchFirstPage(): Result<Section> = runCatching {
        api.getSection(null).also {
            sections.clear()
            sections += it
        }
    }

    override suspend fun fetchNextPage(): Result<Section> = runCatching {
        api.getSection(sections.lastOrNull()?.idx).also { sections += it }
    }

    override suspend fun fetchSections(): Result<Unit> = fetchFirstPage().map { }

    override suspend fun refreshSections(): Result<List<Section>> = fetchFirstPage().map { sections.toList() }
}
