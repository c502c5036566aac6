/*
 * Holds everything one feed row needs to draw itself and respond to taps: author, picture, tag
 * text, reaction and comment counts, flags and callbacks. Rows are built in one of two ways. The
 * shorter constructors blank out the display fields, while the two Factory functions build a row
 * from a server DetailFeed and return null when required fields are missing, so callers can drop
 * that row. Properties declared in the body are set after construction and stay outside equals,
 * hashCode and toString, which cover only the primary-constructor properties.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

data class FeedRecyclerModel(
    var viewType: Int,
    var referTo: String,
    var isMyProfile: Boolean,
    var feedIdx: Int,
    var userIdx: Int,
    var feedType: String,
    var gender: Int,
    var profileImage: String,
    var nickname: String,
    var feedPicture: String,
    var canReact: Boolean,
    var canComment: Boolean,
    var reactionCount: String,
    var hasNewReaction: Boolean,
    var hasNewComment: Boolean,
    var commentCount: Int,
    var feedHashTagText: SpannableStringBuilder,
    var dateContents: String?,
    var timeLeftContents: String?,
    var displayReactionCount: Boolean,
    var isProfileSearch: Boolean,
    var profileSearchQuery: String?,
    var onReaction: ((type: Int, model: FeedRecyclerModel, isTaskComplete: Boolean) -> Unit)?,
    var onNeedDeleting: ((feedIdx: Int, position: Int, feedType: String) -> Unit)?,
    var onNeedBlockingUser: ((userIdx: Int, position: Int, nickname: String) -> Unit)?,
    var canOpenProfile: Boolean,
    var canOpenPhotoBook: Boolean,
    var contentText: String,
    var authorUserIdx: Int,
    var showProfileArea: Boolean,
    var showDivider: Boolean
) : BaseRecyclerModel() {

    /**
     * Like every property declared in the class body, this is set after construction and ignored
     * by equals, hashCode and toString, so two rows that differ only here compare equal.
     */
    var feedHeader: SologramEntity.FeedHeader? = null

    var hashTags: List<String>? = null

    /** The grid's width when the row was laid out, and whether the row keeps side padding (layout of the row). */
    var recyclerViewWidth: Int = 0
    var isPadding: Boolean = false

    /** The signed-in member's reaction on this feed (the row's onReaction type), null while none. */
    var reactionType: Int? = null

    /** Whether the signed-in member wrote this feed. */
    var isMine: Boolean = false

    /** A smaller picture of the feed, shown before feedPicture has loaded; null when the server sends none. */
    var feedThumbnail: String? = null

    /** The posts a loaded feed holds (the feed screen's state), empty for a single row. */
    var feeds: List<SologramEntity.DetailFeed> = emptyList()

    /** A state without rows of [viewType] (the feed screen's state once the author's profile is in). */
    constructor(viewType: Int) : this(viewType, "", false, -1, -1, "", 0, "", SpannableStringBuilder(), -1)

    /** The feed screen's loaded posts, for the screen [referTo] opened it from. */
    constructor(referTo: String, feeds: List<SologramEntity.DetailFeed>) :
        this(1, referTo, false, -1, -1, "", 0, "", SpannableStringBuilder(), -1) {
        // feeds is not a primary-constructor property, so it can only be assigned after
        // delegation. This constructor always yields viewType 1 with feedIdx, userIdx and
        // authorUserIdx at -1.
        this.feeds = feeds
    }

    /**
     * Short form for picture-only rows. It maps contentImage to feedPicture and feedContentTags to
     * feedHashTagText, and fills every other display field with empty text, false, zero or null.
     * Reactions, comments, the profile area and the divider are therefore off, and no callback is
     * set. dateContents and timeLeftContents start as empty strings, not null.
     */
    constructor(
        viewType: Int,
        referTo: String,
        isMyProfile: Boolean,
        feedIdx: Int,
        userIdx: Int,
        feedType: String,
        gender: Int,
        contentImage: String,
        feedContentTags: SpannableStringBuilder,
        authorUserIdx: Int
    ) : this(
        viewType = viewType,
        referTo = referTo,
        isMyProfile = isMyProfile,
        feedIdx = feedIdx,
        userIdx = userIdx,
        feedType = feedType,
        gender = gender,
        profileImage = "",
        nickname = "",
        feedPicture = contentImage,
        canReact = false,
        canComment = false,
        reactionCount = "",
        hasNewReaction = false,
        hasNewComment = false,
        commentCount = 0,
        feedHashTagText = feedContentTags,
        dateContents = "",
        timeLeftContents = "",
        displayReactionCount = false,
        isProfileSearch = false,
        profileSearchQuery = null,
        onReaction = null,
        onNeedDeleting = null,
        onNeedBlockingUser = null,
        canOpenProfile = false,
        canOpenPhotoBook = false,
        contentText = "",
        authorUserIdx = authorUserIdx,
        showProfileArea = false,
        showDivider = false
    )

    companion object Factory {
        // Builds a picture row (viewType 2, referTo "sologram") from a DetailFeed, using
        // authorUserIdx for both userIdx and authorUserIdx. content and postedAt are checked but
        // not stored. gender falls back to 0 and canOpenProfile to false when author is null.
        // canOpenProfile is set in apply because the short constructor always leaves it false.
        fun fromDetailFeed(
            isMyProfile: Boolean,
            feed: SologramEntity.DetailFeed
        ): FeedRecyclerModel? {
            // All five must be non-null. For example, a feed whose postedAt is null yields null
            // even when its picture URL is present, so callers must skip null results.
            return if (feed.content != null
                && feed.contentUrl != null
                && feed.feedType != null
                && feed.postedAt != null
                && feed.authorUserIdx != null
            ) {
                FeedRecyclerModel(
                    2,
                    "sologram",
                    isMyProfile,
                    feed.feedIdx,
                    feed.authorUserIdx!!,
                    feed.feedType!!,
                    feed.author?.gender ?: 0,
                    feed.contentUrl!!,
                    SpannableStringBuilder(),
                    feed.authorUserIdx!!
                ).apply { canOpenProfile = feed.author?.canOpenProfile == true }
            } else {
                null
            }
        }

        // Builds a full row (viewType 1) with author details, counts and the caller's styled
        // feedContent. A missing likeCountText becomes the fixed zero-reactions label, and missing
        // hasNewReaction and hasNewComment become false. A missing authorUserIdx becomes -1 rather
        // than rejecting the feed. isProfileSearch is true only when referTo is
        // "profile_search_photobook", and profileSearchQuery starts empty.
        fun fromDetailFeedWithLinks(
            referTo: String,
            isMyProfile: Boolean,
            feed: SologramEntity.DetailFeed,
            feedContent: SpannableStringBuilder,
            onChatClick: FeedSubscriber,
            onCommentClick: IntCallback
        ): FeedRecyclerModel? {
            // The nickName check also proves that author is non-null, which the later author!!
            // reads depend on. simpleProfile is required here but not copied into the row.
            return if (feed.feedType != null
                && feed.author?.nickName != null
                && feed.author!!.thumbnail != null
                && feed.author!!.simpleProfile != null
                && feed.contentUrl != null
                && feed.content != null
            ) {
                // Exactly one of the two menu callbacks is set. When isMyProfile is true,
                // onNeedDeleting gets onChatClick and onNeedBlockingUser is null; otherwise
                // onNeedBlockingUser gets onCommentClick and onNeedDeleting is null.
                // showProfileArea follows isMyProfile the same way, and onReaction is always null.
                FeedRecyclerModel(
                    1,
                    referTo,
                    isMyProfile,
                    feed.feedIdx,
                    feed.author!!.userIdx,
                    feed.feedType!!,
                    feed.author!!.gender,
                    feed.author!!.thumbnail!!,
                    feed.author!!.nickName!!,
                    feed.contentUrl!!,
                    feed.canReact,
                    feed.canComment,
                    feed.likeCountText ?: "0개의 반응",
                    feed.hasNewReaction ?: false,
                    feed.hasNewComment ?: false,
                    feed.commentCount,
                    feedContent,
                    feed.postedAt,
                    feed.remainTime,
                    feed.displayReactionCount,
                    referTo == "profile_search_photobook",
                    "",
                    onReaction = null,
                    onNeedDeleting = if (isMyProfile) onChatClick as (Int, Int, String) -> Unit else null,
                    canOpenProfile = feed.author!!.canOpenProfile,
                    canOpenPhotoBook = feed.author!!.canOpenPhotoBook,
                    contentText = feed.content!!,
                    authorUserIdx = feed.authorUserIdx ?: -1,
                    showProfileArea = isMyProfile,
                    showDivider = false,
                    onNeedBlockingUser = if (!isMyProfile) onCommentClick as (Int, Int, String) -> Unit else null
                )
            } else {
                null
            }
        }
    }

    /**
     * Compares the primary-constructor properties in declaration order and returns false at the
     * first mismatch. The same-instance and type checks come first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FeedRecyclerModel) return false

        if (viewType != other.viewType) return false

        if (referTo != other.referTo) return false

        if (isMyProfile != other.isMyProfile) return false

        if (feedIdx != other.feedIdx) return false

        if (userIdx != other.userIdx) return false

        if (feedType != other.feedType) return false

        if (gender != other.gender) return false

        if (profileImage != other.profileImage) return false

        if (nickname != other.nickname) return false

        if (feedPicture != other.feedPicture) return false

        if (canReact != other.canReact) return false

        if (canComment != other.canComment) return false

        if (reactionCount != other.reactionCount) return false

        if (hasNewReaction != other.hasNewReaction) return false

        if (hasNewComment != other.hasNewComment) return false

        if (commentCount != other.commentCount) return false

        if (feedHashTagText != other.feedHashTagText) return false

        if (dateContents != other.dateContents) return false

        if (timeLeftContents != other.timeLeftContents) return false

        if (displayReactionCount != other.displayReactionCount) return false

        if (isProfileSearch != other.isProfileSearch) return false

        if (profileSearchQuery != other.profileSearchQuery) return false

        // Callbacks take part in the comparison, so rebuilding the same feed with new callback
        // objects can make the rows compare unequal.
        if (onReaction != other.onReaction) return false

        if (onNeedDeleting != other.onNeedDeleting) return false

        if (onNeedBlockingUser != other.onNeedBlockingUser) return false

        if (canOpenProfile != other.canOpenProfile) return false

        if (canOpenPhotoBook != other.canOpenPhotoBook) return false

        if (contentText != other.contentText) return false

        if (authorUserIdx != other.authorUserIdx) return false

        if (showProfileArea != other.showProfileArea) return false

        return showDivider == other.showDivider
    }

    /**
     * Combines the same properties as equals using the usual multiplier of 31, so equal rows hash
     * equally, and Int overflow simply wraps. Worked start: viewType 1 gives result 1, and the
     * next step makes it 31 + referTo.hashCode().
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + referTo.hashCode()
        result = 31 * result + isMyProfile.hashCode()
        result = 31 * result + feedIdx
        result = 31 * result + userIdx
        result = 31 * result + feedType.hashCode()
        result = 31 * result + gender
        result = 31 * result + profileImage.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + feedPicture.hashCode()
        result = 31 * result + canReact.hashCode()
        result = 31 * result + canComment.hashCode()
        result = 31 * result + reactionCount.hashCode()
        result = 31 * result + hasNewReaction.hashCode()
        result = 31 * result + hasNewComment.hashCode()
        result = 31 * result + commentCount
        result = 31 * result + feedHashTagText.hashCode()
        // Nullable fields add 0 when null, matching equals, which treats two nulls as equal.
        result = 31 * result + (dateContents?.hashCode() ?: 0)
        result = 31 * result + (timeLeftContents?.hashCode() ?: 0)
        result = 31 * result + displayReactionCount.hashCode()
        result = 31 * result + isProfileSearch.hashCode()
        result = 31 * result + (profileSearchQuery?.hashCode() ?: 0)
        result = 31 * result + (onReaction?.hashCode() ?: 0)
        result = 31 * result + (onNeedDeleting?.hashCode() ?: 0)
        result = 31 * result + (onNeedBlockingUser?.hashCode() ?: 0)
        result = 31 * result + canOpenProfile.hashCode()
        result = 31 * result + canOpenPhotoBook.hashCode()
        result = 31 * result + contentText.hashCode()
        result = 31 * result + authorUserIdx
        result = 31 * result + showProfileArea.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    /**
     * Log labels differ from property names in two places: feedHashTagText prints as feedHashTags
     * and onReaction prints as feedModelStatusChanged.
     */
    override fun toString(): String {
        return "FeedRecyclerModel(viewType=$viewType, referTo=$referTo, isMyProfile=$isMyProfile, feedIdx=$feedIdx, userIdx=$userIdx, feedType=$feedType, gender=$gender, profileImage=$profileImage, nickname=$nickname, feedPicture=$feedPicture, canReact=$canReact, canComment=$canComment, reactionCount=$reactionCount, hasNewReaction=$hasNewReaction, hasNewComment=$hasNewComment, commentCount=$commentCount, feedHashTags=$feedHashTagText, dateContents=$dateContents, timeLeftContents=$timeLeftContents, displayReactionCount=$displayReactionCount, isProfileSearch=$isProfileSearch, profileSearchQuery=$profileSearchQuery, feedModelStatusChanged=$onReaction, onNeedDeleting=$onNeedDeleting, onNeedBlockingUser=$onNeedBlockingUser, canOpenProfile=$canOpenProfile, canOpenPhotoBook=$canOpenPhotoBook, contentText=$contentText, authorUserIdx=$authorUserIdx, showProfileArea=$showProfileArea, showDivider=$showDivider)"
    }
}
