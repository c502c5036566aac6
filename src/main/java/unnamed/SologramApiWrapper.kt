/*
 * Implements SologramRepository by forwarding calls to SologramApi and mostly returning its
 * results unchanged. The detail feed is the exception: it is paged through the Paging library with
 * a DetailFeedPagingSource built on the same api and exposed as an RxJava Flowable. Feed fetches
 * wrap the returned detailFeeds in a SologramFeedPage, and profile fetches unwrap the response
 * data. The api reference is the only state held.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.Flowable

class SologramApiWrapper(private val api: SologramApi) : SologramRepository {
    override fun getStoreInfo(id: Int) = api.getStoreInfo(id)

    override fun getStoreMetadata() = api.getStoreMetadata()

    override fun getNetworkCode(key: Int) = api.getNetworkCode(key)

    override fun getHomeInfo() = api.getHomeInfo()

    override fun getStoreNotifications(id: Int) = api.getStoreNotifications(id)

    override fun getReactions(id: Int, key: Int?) = api.getReactions(id, key)

    override fun searchMetadata(url1: String, url2: String, url3: String?) = api.searchMetadata(url1, url2, url3)

    override fun getCategories(urlKey: String) = api.getCategories(urlKey)

    override fun getFeed(key: String, offset: Int?, size: Int?, storeUrl: String?) = api.getFeed(key, offset, size, storeUrl)

    override fun init() = api.init()

    override fun getSearchIntro() = api.getSearchIntro()

    override fun getDetailInfo(key: String) = api.getDetailInfo(key)

    /**
     * The key arguments are passed on reordered: key2 goes first and key1 second, while key3 stays
     * last.
     */
    override fun getFeedByKey(key1: String?, key2: String?, key3: Int?) = api.getFeedByKey(key2, key1, key3)

    override fun observeDetailFeed(key: String?): Flowable<PagingData<SologramEntity.DetailFeed>> =
        Pager(PagingConfig(pageSize = SOLOGRAM_PAGE_SIZE)) { DetailFeedPagingSource(api, key) }.flowable

    override fun fetchMetadata() = api.getMetadata()

    /**
     * The reaction type is always the fixed string "like".
     */
    override fun likeItem(itemId: Int) = api.postReaction(itemId, "like")

    /** Post [feedIdx] and its author's older posts. */
    override fun fetchUserFeeds(feedIdx: Int) = api.getDetailInfo(feedIdx.toString()).map { SologramFeedPage(it.data?.detailFeeds) }

    /** Member [authorIdx]'s posts from the newest on, for the screen [referFrom] opened the feed from. */
    override fun fetchPartnerFeeds(authorIdx: Int, feedIdx: Int, referFrom: String) =
        api.getFeed(authorIdx.toString(), 0, SOLOGRAM_PAGE_SIZE, referFrom).map { SologramFeedPage(it.data?.detailFeeds) }

    /**
     * Passes null as the second getProfile argument. The it.data!! assertion throws a
     * NullPointerException when a response carries no data.
     */
    override fun fetchUserProfile(feedIdx: Int, offset: Int) = api.getProfile(feedIdx, null, offset).map { it.data!! }

    /**
     * Makes the same call as fetchUserProfile, but with authorIdx filled in as the second
     * argument.
     */
    override fun fetchPartnerProfile(authorIdx: Int, feedIdx: Int, offset: Int) = api.getProfile(feedIdx, authorIdx, offset).map { it.data!! }

    override fun blockUser(userIdx: Int) = api.blockUser(userIdx)

    override fun getComments(feedIdx: Int, highlightIdx: Int?) = api.getComments(feedIdx, highlightIdx)

    override fun postComment(feedIdx: Int, comment: String) = api.postComment(feedIdx, comment)

    override fun deleteFeed(feedIdx: Int) = api.deleteFeed(feedIdx)

    override fun putBookmark(userIdx: Int) = api.putBookmark(userIdx)

    override fun removeBookmark(userIdx: Int) = api.removeBookmark(userIdx)

    override fun loadMiniProfile(userIdx: Int, referTo: String, subjectId: Int?) = api.getMiniProfile(userIdx, referTo, subjectId)
}
