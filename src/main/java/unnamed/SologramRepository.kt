/*
 * Declares the sologram data calls: feeds, detail and partner feeds, profiles, store history and
 * notifications, search, reactions, comments, bookmarks, blocking and feed deletion. Each call
 * returns a Single, which gives one result or one error. The exception is observeDetailFeed, which
 * returns a Flowable of PagingData. No state or call order is set here. Callers such as
 * SologramFragment, SologramMetadataManager and the mini-profile dialog subscribe to the results.
 */
package unnamed

import androidx.paging.PagingData
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.Flowable
import io.reactivex.Single

/** Sologram feeds, store and reactions (ProviderComponent id 36, SologramApiWrapper). */
interface SologramRepository {
    fun getStoreInfo(id: Int): Single<BaseModelV2<SologramEntity.StoreHistory>>
    fun getStoreMetadata(): Single<SologramEntity.StoreMetadataParent>
    fun getNetworkCode(key: Int): Single<SologramEntity.NetworkCodeResponse>
    fun getHomeInfo(): Single<SologramEntity.MetadataParent>
    fun getStoreNotifications(id: Int): Single<SologramEntity.StoreNotificationsParent>
    fun getReactions(id: Int, key: Int?): Single<SologramEntity.ReactionsParent>
    fun searchMetadata(url1: String, url2: String, url3: String?): Single<SologramEntity.SearchMetadataParent>
    fun getCategories(urlKey: String): Single<SologramEntity.SearchMetadataParent>
    fun getFeed(key: String, offset: Int?, size: Int?, storeUrl: String?): Single<SologramEntity.FeedParent>
    fun init(): Single<BaseModelV2<Any>>
    fun getSearchIntro(): Single<SologramEntity.SearchIntroParent>
    fun getDetailInfo(key: String): Single<SologramEntity.FeedParent>
    /**
     * All three arguments may be null; SologramFragment passes "all" followed by two nulls.
     */
    fun getFeedByKey(key1: String?, key2: String?, key3: Int?): Single<SologramEntity.FeedParent>
    /**
     * Unlike the other calls this is a stream: each emission is a PagingData snapshot of the
     * detail feed.
     */
    fun observeDetailFeed(key: String?): Flowable<PagingData<SologramEntity.DetailFeed>>
    fun fetchMetadata(): Single<SologramEntity.MetadataParent>
    fun likeItem(itemId: Int): Single<SologramEntity.ReactResultWrapper>
    fun fetchUserFeeds(feedIdx: Int): Single<SologramFeedPage>
    fun fetchPartnerFeeds(authorIdx: Int, feedIdx: Int, referFrom: String): Single<SologramFeedPage>
    fun fetchUserProfile(feedIdx: Int, offset: Int): Single<SologramProfile>
    fun fetchPartnerProfile(authorIdx: Int, feedIdx: Int, offset: Int): Single<SologramProfile>
    fun blockUser(userIdx: Int): Single<BaseModelV2<Any>>
    fun getComments(feedIdx: Int, highlightIdx: Int?): Single<SologramEntity.CommentsWrapper>
    fun postComment(feedIdx: Int, comment: String): Single<SologramEntity.CommentWrapper>
    fun deleteFeed(feedIdx: Int): Single<BaseModelV2<Any>>
    fun putBookmark(userIdx: Int): Single<BaseModelV2<Any>>
    fun removeBookmark(userIdx: Int): Single<BaseModelV2<Any>>
    /**
     * subjectId may be null; the mini-profile dialog passes its own value, which defaults to null.
     */
    fun loadMiniProfile(userIdx: Int, referTo: String, subjectId: Int?): Single<SologramEntity.UserParentWrapper>
}
