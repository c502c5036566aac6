package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import androidx.paging.PagingData
import com.norlanor.dorvalia.data.entity.BaseModelV2
import kotlinx.coroutines.flow.Flow

/**
 * Defines the interface for accessing community posts from a data source.
 */
interface CommunityPostRepository {
    /**
     * Suspends while fetching the community's tabs (the one page the community screen loads itself).
     *
     * @return The tabs as the server sends them.
     */
    suspend fun getPostsPage(): BaseModelV2<CommunityEntity.TabsResponse>

    /**
     * Returns the shared flow of the filtered state for community posts.
     */
    fun getFilteredState(): Flow<Any?>

    /**
     * Returns the shared flow state for community posts.
     */
    fun getPostsState(): Flow<Any?>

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
