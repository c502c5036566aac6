/*
 * Drives a feed screen. It starts first-page loads, next-page fetches, reactions, bookmarks and
 * blocking through the model's APIs, and passes the results to the view. Three AtomicBoolean flags
 * stop overlapping requests: each entry point returns early while its flag is set. In this class,
 * showFeeds and handleFailure clear isLoading, and onFeedsLoaded clears isFetchingMore. Loaded
 * pages go through buildFeedList, which turns each detail feed into a FeedRecyclerModel row with
 * clickable hashtag spans and picks the row shape from a request-type string. Failures go through
 * handleFailure and showError, which close the screen, show a toast or offer a retry snackbar,
 * depending on the status.
 */
package com.norlanor.presenter.sologram.main

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity.FeedParent
import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar
import unnamed.WebLauncher
import io.reactivex.rxkotlin.subscribeBy
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ClearAndRefreshAction
import unnamed.CategoryCallback
import unnamed.DisposableTextUtils
import unnamed.FeedRecyclerModel
import unnamed.FilterCallback
import unnamed.LinkSpan
import unnamed.LoadMoreCallback
import unnamed.MainActionHandler
import unnamed.MessageErrorHandler
import unnamed.PageType
import unnamed.FeedDeleteAction
import unnamed.ProgressVisibilityHandler
import unnamed.PhotoBookSuccessCallback
import unnamed.ReactionErrorAdapter
import unnamed.ReactionErrorAdapter2
import unnamed.ReactionRemovalErrorHandler
import unnamed.ReactionRemovalSuccessAction
import unnamed.ReactionResultAction
import unnamed.ReactionSuccessAdapter
import unnamed.RequestErrorLambda
import unnamed.RxSchedulers
import unnamed.HashTagSearchClickListener
import unnamed.SologramFeedModel
import unnamed.SologramFeedView
import unnamed.SologramLoadCallback
import unnamed.SologramLoadErrorCallback
import unnamed.SologramLoadSuccessCallback
import unnamed.ErrorHandlerLambda
import unnamed.FeedLoadSuccessCallback
import unnamed.MutualTagClickListener
import unnamed.ViewCallbackInvoker

class SologramFeedPresenter(
    val view: SologramFeedView,
    val model: SologramFeedModel
) {
    /**
     * Pull-to-refresh state kept next to view.setRefreshing. onFeedsLoaded and showFeeds set it
     * false, together with the view's indicator.
     */
    val isRefreshing = AtomicBoolean(false)
    /**
     * Guards the first-page loads: loadSologram, loadProfileFeeds, loadPhotoBook and
     * refreshProfileSearch return at once while it is set. showFeeds clears it, and so does
     * handleFailure for any status except 403.
     */
    val isLoading = AtomicBoolean(false)
    /**
     * Guards loadMore and loadMoreSearch, so a second scroll-end event cannot start a second page
     * request before the first one's result arrives.
     */
    val isFetchingMore = AtomicBoolean(false)

    /**
     * Starts the main feed's first page. The error callback gets all four arguments. The success
     * callback gets only the feed type and authentication.
     */
    fun loadSologram(addressNo: Int, addressProtocol: Int, authentication: String, hashTag: String) {
        if (isLoading.get()) return
        isLoading.set(true)
        view.setLoading(true)

        // The third argument is null here, and hashTag fills the fourth slot, which loadPhotoBook
        // fills with authentication.
        model.loadFeeds(
            addressNo, addressProtocol, null, hashTag,
            SologramLoadSuccessCallback(this, FeedType.SOLOGRAM, authentication),
            SologramLoadErrorCallback(this, addressNo, addressProtocol, authentication, hashTag)

        )
    }

    fun loadProfileFeeds(feedType: String, userId: String) {
        if (isLoading.get()) return
        isLoading.set(true)
        view.setLoading(true)

        // Runs the profile-feed request on the IO scheduler and delivers its result on the main
        // thread. The subscription's disposable goes into a composite through DisposableTextUtils.
        // The API takes userId first, then feedType.
        DisposableTextUtils.addToNewComposite(
            RxSchedulers.applyIoMainSingle(
                model.feedApi.loadProfileFeeds(userId, feedType, null)
            ).subscribeBy(
                onError = FeedLoadSuccessCallback(this, feedType, userId),
                onSuccess = ViewCallbackInvoker(this, 1)
            )
        )
    }

    fun loadPhotoBook(addressNo: Int, addressProtocol: Int, authentication: String) {
        if (isLoading.get()) return
        isLoading.set(true)
        view.setLoading(true)

        // Own book or someone else's decides only the empty-state text later. For example, if
        // getMyUserIdx() returns 12 and addressNo is 12, the type is MY_PHOTO_BOOK and an empty
        // result shows the "my photobook empty" string.
        val type = if (addressNo == model.getMyUserIdx()) {
            FeedType.MY_PHOTO_BOOK
        } else {
            FeedType.OTHERS_PHOTO_BOOK
        }
        model.loadFeeds(
            addressNo, addressProtocol, null, authentication,
            PhotoBookSuccessCallback(addressNo, this, type),
            SologramLoadCallback(this, addressNo, authentication, addressProtocol)
        )
    }

    /**
     * showFeeds reads this only to choose the empty-state message. SOLOGRAM has no branch of its
     * own there and falls to the generic empty text.
     */
    enum class FeedType {
        SEARCH,
        MY_PHOTO_BOOK,
        OTHERS_PHOTO_BOOK,
        SOLOGRAM
    }

    /**
     * Reports a failed first-page load, then ends the loading state unless the status is 403.
     */
    fun handleFailure(
        status: Int,
        exception: Exception?,
        retry: () -> Unit
    ) {
        showError(status, exception, retry)
        // For 403, showError has already called view.finish(), so the spinner and isLoading are
        // left as they are.
        if (status != 403) {
            view.setLoading(false)
            isLoading.set(false)
        }
    }

    /**
     * The first match wins. 400, 403 and 404 show the message and close the screen, and the return
     * skips crash reporting. Other 4xx codes (401, 405 to 499) show a toast. Every other status,
     * including 5xx and the 0 passed by blockUser and changeBookmark, shows a snackbar whose
     * button runs retry.
     */
    fun showError(status: Int, exception: Exception?, retry: () -> Unit) {
        when (status) {
            400, 403, 404 -> {
                view.showErrorMessage(getErrorMessage(exception, status))
                view.finish()
                return
            }
            in 401..499 -> view.showToast(getErrorMessage(exception, status))
            else -> {
                val retryMessage: String = view.getStringRes(R.string.common_retry)
                view.showRetrySnackbar(getErrorMessage(exception, status), retryMessage, retry)
            }
        }
        // Unknown-host and timeout errors, and calls without an exception, are not reported. Any
        // other exception is recorded as a new Exception carrying only the original message, so
        // the recorded stack trace starts here.
        when (exception)  {
            is UnknownHostException -> { /* no-op */ }
            is SocketTimeoutException -> { /* no-op */ }
            null -> { /* no-op */ }
            else -> FirebaseCrashlytics.getInstance().recordException(Exception(exception.message))
        }
    }

    /**
     * The server's text is used only for 4xx statuses, and only if it is non-empty. With message
     * "Already exists", status 409 yields that text, while status 500 or 0 yields the default
     * string.
     */
    fun getErrorMessage(exception: Exception?, status: Int): String {
        val defaultMessage = view.getStringRes(R.string.common_server_response_error_without_retry)
        val nonNullServerError = exception?.message?.takeIf { it.isNotEmpty() }
        return when (status) {
            in 400..499 -> nonNullServerError ?: defaultMessage
            else -> defaultMessage
        }
    }

    /**
     * Used for next-page results. A non-empty page clears the rows and appends the built list, so
     * the view holds only this page's rows. An empty page leaves the current rows in place. In
     * both cases the fetching-more and refreshing states are cleared, and isLoading is not
     * touched.
     */
    fun onFeedsLoaded(loadType: String, feedParent: FeedParent) {
        if (feedParent.isFeedExist()) {
            view.clearFeeds()
            // Rows built here get a null errorMessage.
            view.appendFeeds(buildFeedList(feedParent, loadType, null))
            view.notifyFeedChanged()
        }

        isFetchingMore.set(false)
        view.setFetchingMore(false)

        view.setRefreshing(false)
        isRefreshing.set(false)
    }

    /**
     * Adds reaction moodType. A feed item sends both the index and the mood to reactionApi. The
     * other path sends only the mood to feedApi, but both callbacks still receive the index and
     * isFeedItem.
     */
    fun requestReaction(
        moodType: Int,
        index: Int,
        isFeedItem: Boolean
    ) {
        view.setLoading(true)
        val onError =
            ClearAndRefreshAction(this, index, isFeedItem)
        val onComplete =
            ReactionResultAction(moodType, index, this, isFeedItem)
        if (isFeedItem) {
            DisposableTextUtils.addToNewComposite(
                RxSchedulers
                    .applyIoMainSingle(model.reactionApi.addReaction(index, moodType))
                    .subscribeBy(ReactionSuccessAdapter(onComplete, 1), ReactionErrorAdapter(onError, 1))
            )
        } else {
            DisposableTextUtils.addToNewComposite(
                RxSchedulers
                    .applyIoMainSingle(model.feedApi.addReaction(moodType))
                    .subscribeBy(ErrorHandlerLambda(onComplete, 2), ReactionErrorAdapter2(onError, 1))
            )
        }
    }

    /**
     * Removes a reaction. A feed item sends the signed-in member's idx with the index to
     * reactionApi. The other path sends only the index to feedApi.
     */
    fun requestReactionRemoval(moodType: Int, index: Int, isFeedItem: Boolean) {
        view.setLoading(true)
        val onError =
            ReactionRemovalErrorHandler(moodType, index, this, isFeedItem)
        val onComplete =
            ReactionRemovalSuccessAction(moodType, index, this, isFeedItem)
        if (isFeedItem) {
            DisposableTextUtils.addToNewComposite(
                RxSchedulers
                    .applyIoMainSingle(
                        model.reactionApi.removeReaction(model.getMyUserIdx(), index)
                    )
                    .subscribeBy(ProgressVisibilityHandler(onComplete, 1), MessageErrorHandler(onError))
            )
        } else {
            DisposableTextUtils.addToNewComposite(
                RxSchedulers.applyIoMainSingle(model.feedApi.removeReaction(index))
                    .subscribeBy(CategoryCallback(onComplete, 1), FilterCallback(onError, 1))
            )
        }
    }

    /**
     * The default cursor is the feedIdx of the last row whose viewType is 1 or 2. It is null when
     * there is no such row, for example when the list is empty.
     */
    fun loadMore(loadId: Int? = view.getFeedList().lastOrNull { it.viewType == 1 || it.viewType == 2 }?.feedIdx) {
        // the flag its page's arrival (onFeedsLoaded) clears
        if (isFetchingMore.get()) return
        isFetchingMore.set(true)
        view.setLoading(true)

        // Pages through the view's member with null tag and gender, unlike loadMoreSearch, which
        // passes -1 and the search terms.
        val targetId = view.getUserId()
        model.fetchMoreFeeds(
            targetId,
            loadId,
            null,
            null,
            success = LoadMoreCallback(this, 2),
            error =  RequestErrorLambda(this, loadId)
        )
    }

    /**
     * Turns each detail feed into a row. A missing data object or list gives an empty result, and
     * feeds whose row comes out null are dropped.
     */
    fun buildFeedList(
        result: FeedParent,
        requestType: String,
        errorMessage: String?
    ): ArrayList<FeedRecyclerModel> {
        val feeds = ArrayList<FeedRecyclerModel>()

        result.data?.detailFeeds?.forEach { feed ->
            val onProfileClick = FeedDeleteAction(this)
            val onCommentReactionClick = MainActionHandler(this)
            // A feed with no author compares null with an Int, so it counts as not editable.
            val canEditHashTag = feed.author?.userIdx == model.getMyUserIdx()
            val content = feed.tags
            val color = Color.parseColor("#3e4674")

            // Hashtags that are also mutual get their own highlighted span
            val hashTags = SpannableStringBuilder()
            // Only tags in normal are shown, in that order. A tag in mutual but not in normal is
            // skipped. For example, normal ["cat","sea"] with mutual ["sea"] gives "#cat #sea ", a
            // search span over [0,5) and a mutual span over [5,10).
            content?.normal?.forEach { shared ->
                val hashTag = content.mutual?.firstOrNull { it == shared }
                if (hashTag != null) {
                    val sharedHashTag = "#$hashTag "
                    val clickListener = MutualTagClickListener(this, hashTag)

                    // The start is taken before appending, so each span covers exactly its own
                    // "#tag " text, trailing space included.
                    val start = hashTags.length
                    hashTags.append(sharedHashTag)
                    hashTags.setSpan(
                        LinkSpan(clickListener, color, true),
                        start,
                        start + sharedHashTag.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val normalHashTag = "#$shared "
                    val clickListener = HashTagSearchClickListener(this, shared)
                    val start = hashTags.length
                    hashTags.append(normalHashTag)
                    hashTags.setSpan(
                        LinkSpan(clickListener, color, false),
                        start,
                        start + normalHashTag.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

            }

            // The request-type string decides the row shape. Photobook-style requests always build
            // an explicit viewType 1 row. "sologram" builds one unless the view is the sologram
            // page type. Anything else uses the factory.
            val feedModel = when (requestType) {
                "photobook", "profile_search_photobook", "web_profile" -> {
                    val onMainActionClick = view::changeFeedItem
                    var result: FeedRecyclerModel? = null
                    feed.author?.let { author ->
                        result = when {
                            // If any required field is null, the feed is dropped instead of being
                            // force-unwrapped. This branch does not require authorUserIdx and uses
                            // -1 when it is missing.
                            feed.feedType == null -> null
                            author.nickName == null -> null
                            author.thumbnail == null -> null
                            author.simpleProfile == null -> null
                            feed.contentUrl == null -> null
                            feed.content == null -> null
                            else -> FeedRecyclerModel(
                                1, requestType, canEditHashTag,
                                feed.feedIdx, author.userIdx,
                                feed.feedType!!, author.gender,
                                author.thumbnail!!, author.nickName!!,
                                feed.contentUrl!!, feed.canReact, feed.canComment,
                                feed.likeCountText ?: "0개의 반응", feed.hasNewReaction ?: false,
                                feed.hasNewComment ?: false,
                                feed.commentCount, hashTags,
                                feed.postedAt, feed.remainTime, feed.displayReactionCount,
                                requestType == "profile_search_photobook", errorMessage,
                                onMainActionClick, if (canEditHashTag) {
                                    // The owner gets the FeedDeleteAction handler and no
                                    // comment-reaction handler. Everyone else gets the reverse, so
                                    // exactly one of the two is non-null.
                                    onProfileClick
                                } else {
                                    null
                                }, if (canEditHashTag) {
                                    null
                                } else {
                                    onCommentReactionClick
                                }, author.canOpenProfile, author.canOpenPhotoBook, feed.content!!,
                                feed.authorUserIdx ?: -1, showProfileArea = true, showDivider = true
                            ).also { model ->
                                model.hashTags = feed.reactionPreviewThumbnail
                            }
                        }
                    }
                    result
                }
                "sologram" -> {
                    // The sologram page type takes its row from the factory. Any other page type
                    // gets the same explicit row as the photobook branch.
                    val sologramView = view.getSologramType()
                    if (sologramView == PageType.SOLOGRAM_TYPE.type) {
                        FeedRecyclerModel.Factory.fromDetailFeed(
                            canEditHashTag, feed
                        )
                    } else {
                        val onMainActionClick = view::changeFeedItem
                        var result: FeedRecyclerModel? = null
                        feed.author?.let { author ->
                            result = when {
                                feed.feedType == null -> null
                                author.nickName == null -> null
                                author.thumbnail == null -> null
                                // Unlike the photobook branch, authorUserIdx is required here, so
                                // the !! further down cannot throw.
                                feed.authorUserIdx == null -> null
                                author.simpleProfile == null -> null
                                feed.contentUrl == null -> null
                                feed.content == null -> null
                                else -> FeedRecyclerModel(
                                    1, requestType, canEditHashTag,
                                    feed.feedIdx, author.userIdx,
                                    feed.feedType!!, author.gender,
                                    author.thumbnail!!, author.nickName!!,
                                    feed.contentUrl!!, feed.canReact, feed.canComment,
                                    feed.likeCountText ?: "0개의 반응", feed.hasNewReaction ?: false,
                                    feed.hasNewComment ?: false,
                                    feed.commentCount, hashTags,
                                    feed.postedAt, feed.remainTime, feed.displayReactionCount,
                                    requestType == "profile_search_photobook", errorMessage,
                                    onMainActionClick, if (canEditHashTag) {
                                        onProfileClick
                                    } else {
                                        null
                                    }, if (canEditHashTag) {
                                        null
                                    } else {
                                        onCommentReactionClick
                                    }, author.canOpenProfile, author.canOpenPhotoBook, feed.content!!,
                                    feed.authorUserIdx!!, true, true
                                ).also { model ->
                                    model.hashTags = feed.reactionPreviewThumbnail
                                }
                            }
                        }
                        result
                    }
                }
                else -> FeedRecyclerModel.Factory.fromDetailFeed(
                    canEditHashTag, feed
                )
            }
            // Null rows are skipped, so the result can be shorter than detailFeeds.
            feedModel?.let(feeds::add)
        }

        return feeds
    }

    fun showFeeds(
        requestType: String,
        result: FeedParent,
        feedType: FeedType,
        errorMessage: String?
    ) {
        // Shows a first-page result. An empty result shows the message chosen by feedType.
        // Otherwise the rows are replaced and the list scrolls to the top.
        if (!result.isFeedExist()) {
            view.clearEmptyState()
            val info = when (feedType) {
                FeedType.MY_PHOTO_BOOK -> R.string.sologram_feed_my_photobook_empty
                FeedType.OTHERS_PHOTO_BOOK -> R.string.sologram_feed_others_photobook_empty
                FeedType.SEARCH -> R.string.sologram_feed_search_empty
                else -> R.string.sologram_feed_empty
            }
            view.showEmptyMessage(info)
        } else {
            view.replaceFeeds(buildFeedList(result, requestType, errorMessage))
            view.notifyFeedChanged()
            view.clearFeeds()
            view.scrollToTop(0)

            // A profile search binds the app bar from the first feed's author, and only when that
            // feed has an author.
            if (requestType == "profile_search_photobook") {
                result.data?.detailFeeds?.firstOrNull()?.let { feedItem ->
                    feedItem.author?.let { author ->
                        val index = author.userIdx
                        val isOpened = author.isOpened
                        view.bindProfileAppbar(author, feedItem.feedIdx)
                        view.setProfileOpened(index, isOpened)
                    }
                }
            }

        }

        // Runs after both branches, so the spinner, the refresh indicator and isLoading end
        // whether or not the result had feeds.
        view.setLoading(false)

        view.setRefreshing(false)
        isLoading.set(false)
    }

    // The screen's own loads (SologramMainActivity): each page type's first page, its next page and the profile
    // search's actions.

    /** The main feed from its first page, for the view's gender filter; [feedIdx] shows that one feed alone. */
    fun loadFeeds(feedIdx: Int?) {
        // Passes 0 as the member and the view's filter in the hashTag slot. For example,
        // loadFeeds(null) calls loadSologram(0, -1, "", filter).
        loadSologram(0, feedIdx ?: -1, "", view.getFilterValue())
    }

    /** The main feed as the screen first opens it (and after a block elsewhere): the first page again. */
    fun initForBlockingUserInSologram() = loadFeeds(null)

    /** The signed-in member's sologram state: the notice badge, the app bar picture and whether they may post. */
    fun initUserInfo(info: SologramEntity.MyInfo) {
        view.setAppBarButtonVisible(info.hasNew)
        info.thumbnail?.let(view::loadImage)
        // A missing reason becomes an empty string, and the picture loads only when a thumbnail
        // exists.
        view.setBottomButton("", info.postUnavailableReason ?: "", info.postAvailable)
    }

    /**
     * Both arguments are unused. The cursor and the member come from the view through loadMore's
     * defaults.
     */
    fun loadMorePhotoBook(userIdx: Int, referFrom: String) = loadMore()

    /** Member [userIdx]'s photo book from its first page; [feedIdx] (not -1) shows that one feed alone. */
    fun refreshPhotoBook(userIdx: Int, referFrom: String, feedIdx: Int) = loadPhotoBook(userIdx, feedIdx, referFrom)

    /**
     * A null gender becomes "all", and tag and gender fill loadProfileFeeds's feedType and userId.
     */
    fun refreshSearch(tag: String, gender: String?) = loadProfileFeeds(tag, gender ?: "all")

    /** The next page of tag [tag]'s search. */
    fun loadMoreSearch(tag: String, gender: String?) {
        // Unlike loadMore, the spinner is not switched on here.
        if (isFetchingMore.get()) return
        isFetchingMore.set(true)
        // Uses the same cursor rule as loadMore's default.
        val lastFeedIdx = view.getFeedList().lastOrNull { it.viewType == 1 || it.viewType == 2 }?.feedIdx
        model.fetchMoreFeeds(-1, lastFeedIdx, tag, gender ?: "all", LoadMoreCallback(this, 2), RequestErrorLambda(this, lastFeedIdx))
    }

    /**
     * A profile search's result: member [userIdx]'s photo book from feed [feedIdx] on, the member in the app bar and
     * [query] on each row.
     */
    fun refreshProfileSearch(userIdx: Int, feedIdx: Int, query: String, referFrom: String) {
        // Shares isLoading with the other first-page loads, so it does nothing while any of them
        // is running.
        if (isLoading.get()) return
        isLoading.set(true)
        view.setLoading(true)
        // query reaches each row through showFeeds's errorMessage parameter. The retry lambda
        // calls this method again with the same arguments. For statuses other than 403,
        // handleFailure clears isLoading right after showing the snackbar, so a later retry is not
        // blocked by the guard.
        model.loadFeeds(
            userIdx, feedIdx, null, referFrom,
            { showFeeds("profile_search_photobook", it, FeedType.OTHERS_PHOTO_BOOK, query) },
            { status, e -> handleFailure(status, e) { refreshProfileSearch(userIdx, feedIdx, query, referFrom) } }
        )
    }

    /** Opens the report page for the member the profile search's app bar shows. */
    fun onReportClick(appbar: SologramProfileSearchAppbar) {
        // With no member bound to the app bar, nothing opens.
        val user = appbar.user ?: return
        // The report URL ends with the shown member's idx.
        WebLauncher.openUrl(appbar.context, REQUEST_CODE_REPORT, "/mobile/report?report_type=4&target_type=0&target_idx=" + user.userIdx)
    }

    /** Blocks the member the profile search shows; on success the screen closes with that member. */
    fun blockUser() {
        // every row of a profile search is the shown member's
        val userIdx = view.getFeedList().firstOrNull { it.isProfileSearch }?.userIdx ?: return
        // A failure uses status 0, so showError offers a retry snackbar with the default message,
        // and retrying repeats the whole block.
        DisposableTextUtils.addToNewComposite(
            RxSchedulers.applyIoMainSingle(model.feedApi.addReaction(userIdx)).subscribeBy(
                onError = { handleFailure(0, Exception(it)) { blockUser() } },
                onSuccess = {
                    view.showBlockSuccess()
                    view.finishWithUserIdx(userIdx)
                }
            )
        )
    }

    /**
     * Same as changeBookmark with bookmarked true.
     */
    fun putBookmark(userIdx: Int) = changeBookmark(userIdx, true)

    /**
     * Same as changeBookmark with bookmarked false.
     */
    fun removeBookmark(userIdx: Int) = changeBookmark(userIdx, false)

    /** The profile button shows the new state once the server took it. */
    private fun changeBookmark(userIdx: Int, bookmarked: Boolean) {
        // Builds the put request or the remove request. Both are then handled by the same
        // subscription.
        val request = if (bookmarked) model.putBookmark(userIdx) else model.removeBookmark(userIdx)
        // A failure uses status 0, which shows a retry snackbar that resends the same change.
        DisposableTextUtils.addToNewComposite(
            RxSchedulers.applyIoMainSingle(request).subscribeBy(
                onError = { handleFailure(0, Exception(it)) { changeBookmark(userIdx, bookmarked) } },
                onSuccess = { view.setProfileButtonState(userIdx, bookmarked) }
            )
        )
    }

    /**
     * Builds a presenter from a view alone, so the implementation supplies the model.
     */
    interface PresenterFactory {
        fun create(view: SologramFeedView): SologramFeedPresenter
    }

    /**
     * Holds the request code passed to WebLauncher when the report page opens.
     */
    private companion object {
        const val REQUEST_CODE_REPORT = 1938
    }
}
