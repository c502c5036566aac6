/*
 * Builds the community screens' data streams over one CommunityApi. The two paged streams each
 * wrap a Pager whose factory builds a PostKeyPager tagged with the board type and a lambda that
 * picks the API call; the filtered one also carries the user's filter into that lambda. The state
 * streams are cold flows, so every collection calls the API again. Both pagers share the same page
 * size.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommunityRepositoryImpl(
    @JvmField val dataSource: CommunityApi,
) : CommunityPostRepository {

    override fun getFilteredPosts(filter: CommunityEntity.FilterData): Flow<PagingData<CommunityPost>> {
        val config = PagingConfig(PAGE_SIZE)
        // Paging calls this factory for each new PagingSource, so every refresh or invalidation
        // gets a fresh PostKeyPager bound to the same filter.
        val factory = FilteredPostsSourceProvider(this, filter)
        return Pager(config, null, factory).flow
    }

    override fun getFilteredState() = flow(FilteredStateProducer(this))

    override fun getPosts(): Flow<PagingData<CommunityPost>> {
        val config = PagingConfig(PAGE_SIZE)
        val factory = PostsSourceProvider(this)
        return Pager(config, null, factory).flow
    }

    /**
     * Loads the community's tab list directly, without going through a paged stream.
     */
    override suspend fun getPostsPage() =
        dataSource.getTabs()

    /**
     * The flow's own collector is handed to CommunityLoveKinMetaCollector, which decides what is
     * emitted and when.
     */
    override fun getPostsState() = flow<Any?> { CommunityLoveKinMetaCollector(this@CommunityRepositoryImpl)(this) }

    /** The self-meeting board's pages, for the filter the user set. */
    class FilteredPostsSourceProvider(
        private val repository: CommunityRepositoryImpl,
        private val data: CommunityEntity.FilterData
    ) : () -> PostKeyPager {
        override fun invoke() = PostKeyPager(CommunityType.SELF_MEETING, repository.dataSource, SelfMeetingStreamLambda(data))
    }

    /** The love-knowledge board's pages. */
    class PostsSourceProvider(private val repository: CommunityRepositoryImpl) : () -> PostKeyPager {
        override fun invoke() = PostKeyPager(CommunityType.LOVE_KNOWLEDGE, repository.dataSource, LoveKinStreamLambda())
    }

    /** Emits the self-meeting board's metadata once; a failing fetch throws to the collector. */
    class FilteredStateProducer(private val repository: CommunityRepositoryImpl) :
        suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
        override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
            collector.emit(repository.dataSource.getCommunitySelfMeetingMeta())
        }
    }

    /**
     * Items requested per page by both pagers; PagingConfig also derives its defaults from it,
     * e.g. 20 gives a prefetch distance of 20 and a first load of 60.
     */
    private companion object {
        const val PAGE_SIZE = 20
    }
}
