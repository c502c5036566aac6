package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost

class CommunityRepositoryImpl(
    @JvmField val dataSource: CommunityDataSource,
) : CommunityPostRepository {

    /**
     * Each call builds a new loader with default page settings, so the returned streams never
     * share paging state.
     */
    override fun getFilteredPosts(data: CommunityEntity.FilterData): ItemStream<PagedItems<CommunityPost>> {
        val config = PageSettings()
        val factory = FilteredPostsSourceProvider(this, data)
        return PageLoader(SourceFactory(factory, null), config).stream
    }

    override fun getFilteredState() = ProducerFlow(FilteredStateProducer(this, null))

    override fun getPosts(): ItemStream<PagedItems<CommunityPost>> {
        val config = PageSettings()
        val factory = PostsSourceProvider(this, 1)
        return PageLoader(SourceFactory(factory, null), config).stream
    }

    /**
     * Loads a single page directly, without going through a paged stream.
     */
    override fun getPostsPage(tabs: CommunityTabsContinuation): Any? =
        dataSource.loadPosts(tabs)

    override fun getPostsState() = ProducerFlow(PostsStateProducer(this, null))
}
