package unnamed

import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The data side SologramFeedPresenter loads feeds through (ActivityComponent's provider 8 builds one per presenter
 * around the point and sologram repositories). Pages go by the last shown feed's idx. Results come back through the
 * two callbacks: the feed on success, or the HTTP status (0 when there was none) and the failure.
 */
class SologramFeedModel(
    private val pointRepository: PointRepository,
    private val repository: SologramRepository
) {
    /**
     * Tag search pages, and the row actions of the main feed: blocking a post's author ([SologramFeedApi.addReaction]
     * with the member) and deleting one's own post ([SologramFeedApi.removeReaction]).
     */
    val feedApi: SologramFeedApi = object : SologramFeedApi {
        override fun loadProfileFeeds(userId: String, feedType: String, lastFeedIdx: Int?) =
            repository.getFeedByKey(userId, feedType, lastFeedIdx)

        override fun addReaction(moodType: Int) = repository.blockUser(moodType)

        override fun removeReaction(feedIdx: Int) = repository.deleteFeed(feedIdx)
    }

    /** The same row actions in a photo book: block the member [moodType], delete one's own post [feedIdx]. */
    val reactionApi: SologramReactionApi = object : SologramReactionApi {
        override fun addReaction(feedIdx: Int, moodType: Int) = repository.blockUser(moodType)

        override fun removeReaction(userIdx: Int, feedIdx: Int) = repository.deleteFeed(feedIdx)
    }

    /** The profile search's profile button: bookmark member [userIdx], or take the bookmark back. */
    fun putBookmark(userIdx: Int) = repository.putBookmark(userIdx)

    fun removeBookmark(userIdx: Int) = repository.removeBookmark(userIdx)

    fun getMyUserIdx(): Int = FeatureFlagState(Global.instance).getUserIdx()

    /**
     * The first page of a list: feed [addressProtocol] alone when it is a feed idx (above 0), else member
     * [addressNo]'s photo book when it is a member (above 0), else the main feed for gender filter [tag].
     */
    fun loadFeeds(
        addressNo: Int,
        addressProtocol: Int,
        lastFeedIdx: Int?,
        tag: String,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    ) {
        val request = when {
            addressProtocol > 0 -> repository.getDetailInfo(addressProtocol.toString())
            addressNo > 0 -> repository.getFeed(addressNo.toString(), lastFeedIdx, null, null)
            else -> repository.getFeedByKey(tag, null, lastFeedIdx)
        }
        subscribe(request, success, error)
    }

    /**
     * The next page after [lastFeedIdx]: member [userIdx]'s photo book (above 0), else tag [tag]'s search, else the
     * main feed; [type] is the gender filter ("all" when null).
     */
    fun fetchMoreFeeds(
        userIdx: Int,
        lastFeedIdx: Int?,
        tag: String?,
        type: String?,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    ) {
        val request = if (userIdx > 0) {
            repository.getFeed(userIdx.toString(), lastFeedIdx, null, null)
        } else {
            repository.getFeedByKey(type ?: "all", tag, lastFeedIdx)
        }
        subscribe(request, success, error)
    }

    private fun subscribe(
        request: Single<SologramEntity.FeedParent>,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    ) {
        DisposableTextUtils.addToNewComposite(
            request.applyIoMainSingle().subscribe({ success(it) }, {
                error((it as? HttpException)?.code() ?: 0, it as? Exception ?: Exception(it))
            })
        )
    }
}

/** The model's tag search pages and the main feed's block and delete ([SologramFeedModel.feedApi]). */
interface SologramFeedApi {
    fun loadProfileFeeds(userId: String, feedType: String, lastFeedIdx: Int?): Single<SologramEntity.FeedParent>
    fun addReaction(moodType: Int): Single<BaseModelV2<Any>>
    fun removeReaction(feedIdx: Int): Single<BaseModelV2<Any>>
}

/** The model's block and delete in a photo book ([SologramFeedModel.reactionApi]). */
interface SologramReactionApi {
    fun addReaction(feedIdx: Int, moodType: Int): Single<BaseModelV2<Any>>
    fun removeReaction(userIdx: Int, feedIdx: Int): Single<BaseModelV2<Any>>
}
