package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The data side SologramFeedPresenter loads feeds through (its model): the members the presenter
 * calls. Results come back through the two callbacks: the feed on success, or the HTTP status
 * (0 when there was none) and the failure.
 */
interface SologramFeedModel {
    val feedApi: SologramFeedApi
    val reactionApi: SologramReactionApi

    fun getMyUserIdx(): Int

    fun loadFeeds(
        addressNo: Int,
        addressProtocol: Int,
        lastFeedIdx: Int?,
        tag: String,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    )

    fun fetchMoreFeeds(
        userIdx: Int,
        lastFeedIdx: Int?,
        tag: String?,
        type: String?,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    )
}

/** The model's profile-feed and reaction requests ([SologramFeedModel.feedApi]). */
interface SologramFeedApi {
    fun loadProfileFeeds(userId: String, feedType: String, lastFeedIdx: Int?): io.reactivex.Single<SologramEntity.FeedParent>
    fun addReaction(moodType: Int): io.reactivex.Single<BaseModelV2<Any>>
    fun removeReaction(feedIdx: Int): io.reactivex.Single<BaseModelV2<Any>>
}

/** The model's reactions on a feed item ([SologramFeedModel.reactionApi]). */
interface SologramReactionApi {
    fun addReaction(feedIdx: Int, moodType: Int): io.reactivex.Single<BaseModelV2<Any>>
    fun removeReaction(userIdx: Int, feedIdx: Int): io.reactivex.Single<BaseModelV2<Any>>
}
