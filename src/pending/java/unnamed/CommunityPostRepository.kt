package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Defines the interface for accessing community posts from a data source.
 */
internal interface CommunityPostRepository {
    /**
     * Suspends while fetching a page of community data.
     *
     * @return An instance of [CommunityPagingData].
     */
    suspend fun getPostsPage(): CommunityPagingData

    /**
     * Returns the shared flow of the filtered state for community posts.
     */
    fun getFilteredState(): FindIdSharedFlow

    /**
     * Returns the shared flow state for community posts.
     */
    fun getPostsState(): FindIdSharedFlow

    /**
     * Retrieves a paginated list of community posts based on the provided filter.
     *
     * @param filter The filter data used to fetch the corresponding posts.
     * @return A flow emitting pages of community posts matching the specified filter.
     */
    fun getFilteredPosts(filter: CommunityEntity.FilterData): Flow<PagingData<CommunityPost>>

    /**
     * Returns a [Flow] emitting paged community posts.
     */
    fun getPosts(): Flow<PagingData<CommunityPost>>
}
