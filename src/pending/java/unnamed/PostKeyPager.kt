package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import java.io.IOException
import retrofit2.HttpException

class PostKeyPager(
    val api: CommunityApi,
    val request: CommunityRequest,
    val fetcher: suspend (CommunityRequest, String?, String?) -> BaseModelV2<CommunityEntity.PostsResponse>
) : PagingSource<String, CommunityPost>() {

    private val loadedIds: ArrayList<String> = ArrayList()

    override fun getRefreshKey(params: PagingState<String, CommunityPost>): String? {
        return params.anchorPosition.let { index ->
            index ?: return@getRefreshKey null
            params.closestItemToPosition(index)?.id?.toString()
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CommunityPost> {
        return try {
            val page = params.key
            // Ad ids from earlier pages go out comma-joined, e.g. "12,40"; the first load sends
            // none.
            val result = fetcher(request, page, loadedIds.joinToString(","))
            // Next key is the last post with nonzero idx; null when none, which ends paging.
            val nextsKey = lastPostIdx(result)

            // Only posts whose contentType is "ad" are remembered for later requests.
            val ids = result.data?.posts?.filter {
                it.contentType == "ad"
            }?.map { it.idx.toString() } ?: emptyList()

            loadedIds.addAll(ids)

            // A null or empty key marks the first page.
            val data = toPosts(result, api, page.isNullOrEmpty())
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
