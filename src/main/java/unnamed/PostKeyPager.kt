/*
 * Loads community posts for one category page by page, moving forward only. Each load passes the
 * api, the current key (an empty string on the first load) and the ad ids gathered so far, joined
 * by commas, to the fetcher. It casts the result and reads the next key from it. loadedIds lives
 * as long as this instance and grows on every load. IOException and HttpException become
 * LoadResult.Error, and any other exception, including a failed cast, propagates.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import java.io.IOException
import retrofit2.HttpException

class PostKeyPager(
    val category: CommunityType,
    val api: CommunityApi,
    val fetcher: suspend (CommunityApi, String, String?) -> Any?
) : PagingSource<String, CommunityPost>() {

    /**
     * Holds the idx of every post whose contentType is "ad" from earlier loads, so each later
     * fetch receives them all.
     */
    private val loadedIds: ArrayList<String> = ArrayList()

    override fun getRefreshKey(params: PagingState<String, CommunityPost>): String? {
        return params.anchorPosition.let { index ->
            index ?: return@getRefreshKey null
            // The refresh key is the id of the item nearest the anchor, or null when there is no
            // anchor.
            params.closestItemToPosition(index)?.id?.toString()
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CommunityPost> {
        return try {
            val page = params.key
            @Suppress("UNCHECKED_CAST")
            val result = fetcher(api, page ?: "", loadedIds.joinToString(",")) as BaseModelV2<CommunityEntity.PostsResponse>
            // This is null when there are no posts or every idx is 0, and a null nextKey ends
            // paging.
            val nextsKey = lastPostIdx(result)

            val ids = result.data?.posts?.filter {
                it.contentType == "ad"
            }?.map { it.idx.toString() } ?: emptyList()

            loadedIds.addAll(ids)

            // The third argument is true only for the first page, where the key is null or empty.
            val data = CommunityPostMapper.mapPosts(result, category, page.isNullOrEmpty())
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextsKey,
            )
        } catch (ex: IOException) {
            LoadResult.Error(ex)
        } catch (ex: HttpException) {
            LoadResult.Error(ex)
        }
    }

    private fun lastPostIdx(v: BaseModelV2<CommunityEntity.PostsResponse>): String? {
        return v.data?.posts?.findLast { it.idx != 0 }?.idx?.toString()
    }
}
