/*
 * Declares the Gson models for the sologram API, nested under one holder class, with each property
 * mapped to a JSON key through @SerializedName. Every Parent or Wrapper class except UserParent
 * subclasses BaseModelV2 with one payload type, and BaseModelV2 exposes that payload as data, as
 * FeedParent reads it. The Hashable models build hashCode the same way: hashedValue lists Int
 * values drawn from the fields, with null or blank strings as 0, and hashCode folds that list as
 * result * 31 + value, starting from 1. Nested models feed their own hashCode into their parent's
 * list, so StoreHistory reaches StoreMetadata through StoreNotifications, and User reaches
 * Comment. The other payload types are data classes with generated equals and hashCode, except
 * ReactionHistoryList, a plain class that keeps identity equality.
 */
package com.DorvaLia.api.models.sologram

import com.DorvaLia.api.models.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName
import hashing.Hashable

/**
 * Holds no state of its own and only namespaces the models, so callers refer to them as
 * Sologram.Feeds, Sologram.User and so on.
 */
class Sologram {
    /**
     * ===================================
     * SOLOGRAM BASIC MODELS REGION
     */
    class UploadPhotoParent : BaseModelV2<UploadPhoto>()
    /**
     * Payload of UploadPhotoParent, carrying the content_url and file_name values.
     */
    data class UploadPhoto(
            @SerializedName("content_url") val contentUrl: String,
            @SerializedName("file_name") val fileName: String
    )

    /**
     * Binding the type argument in a subclass keeps it in the generic superclass signature, where
     * Gson can read it at runtime; a bare BaseModelV2<SearchIntro> reference would lose it to
     * erasure.
     */
    class SearchIntroParent : BaseModelV2<SearchIntro>()
    data class SearchIntro(
            @SerializedName("today_hot") val todayHot: List<String>,
            @SerializedName("my_tag") val myTag: List<String>
    ) : Hashable {
        // Instances are equal when they are of the same class and their lists are equal
        override fun equals(other: Any?): Boolean {
            // Only another SearchIntro with equal todayHot and equal myTag counts as equal,
            // which keeps equal objects at equal hashCode values.
            return other is SearchIntro && todayHot == other.todayHot && myTag == other.myTag
        }

        /**
         * Folds hashedValue with Int arithmetic, which wraps silently on overflow. Example:
         * todayHot ["a"] and an empty myTag give the list [97], so the result is 1 * 31 + 97 =
         * 128.
         */
        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * All todayHot entries come before all myTag entries, so moving a tag from one list to the
         * other can change the hash. A null or blank entry adds 0, so [""] and [" "] hash alike,
         * while an empty list adds nothing at all.
         */
        override fun hashedValue(): List<Int> {
            return todayHot.map { if (it.isNullOrBlank()) 0 else it.hashCode() } + myTag.map { if (it.isNullOrBlank()) 0 else it.hashCode() }
        }
    }

    class SearchMetadataParent : BaseModelV2<SearchMetadata>()
    data class SearchMetadata(
            @SerializedName("tags") val tags: List<SearchMetadataTag>
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * The whole tags list fills one slot through List.hashCode, which combines each
         * SearchMetadataTag's own hashCode in order. Example: an empty tags list has hash 1, so
         * the fold gives 1 * 31 + 1 = 32.
         */
        override fun hashedValue(): List<Int> {
            return listOf(tags.hashCode())
        }
    }


    data class SearchMetadataTag(
            @SerializedName("tag_name") val name: String,
            @SerializedName("thumbnail") val thumbnail: String,
            @SerializedName("post_count") val postCount: Int,
            @SerializedName("bookmark") val isBookmark: Boolean
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * postCount and isBookmark always contribute, and Boolean.hashCode is 1231 for true and
         * 1237 for false. Example: a blank name, a blank thumbnail, postCount 0 and isBookmark
         * false give [0, 0, 0, 1237], and the fold runs 31, 961, 29791, then 29791 * 31 + 1237 =
         * 924758.
         */
        override fun hashedValue(): List<Int> {
            return listOf(
                    if (name.isNullOrBlank()) 0 else name.hashCode(),
                    if (thumbnail.isNullOrBlank()) 0 else thumbnail.hashCode(),
                    postCount.hashCode(), isBookmark.hashCode()
            )
        }
    }

    class StoreMetadataParent : BaseModelV2<StoreMetadata>()
    data class StoreMetadata(
            @SerializedName("my_post_count") val postCount: Int,
            @SerializedName("reactions") val reactions: StoreReactions,
            @SerializedName("notifications") val notifications: StoreNotifications
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * reactions and notifications contribute through the hashCode overrides of StoreReactions
         * and StoreNotifications, so every history entry under notifications feeds into this value
         * as well.
         */
        override fun hashedValue(): List<Int> {
            return listOf(postCount.hashCode(), reactions.hashCode(), notifications.hashCode())
        }
    }

    data class StoreReactions(
            @SerializedName("is_new") val isNew: Boolean,
            @SerializedName("icons") val icons: List<String>
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * Icon hashes come first and isNew is appended last. Example: no icons and isNew true give
         * [1231], so hashCode is 1 * 31 + 1231 = 1262.
         */
        override fun hashedValue(): List<Int> {
            return icons.map { if (it.isNullOrBlank()) 0 else it.hashCode() } + isNew.hashCode()
        }
    }

    class StoreNotificationsParent : BaseModelV2<StoreNotifications>()
    data class StoreNotifications(
            @SerializedName("is_new") val isNew: Boolean,
            @SerializedName("history") val history: List<StoreHistory>
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        override fun hashedValue(): List<Int> {
            // Each StoreHistory contributes its own hashCode override, in list order, before isNew
            // is appended.
            return history.map { it.hashCode() } + isNew.hashCode()
        }
    }

    data class StoreHistory(
            @SerializedName("nickname") val nickname: String,
            @SerializedName("description_text") val descriptionText: String,
            @SerializedName("thumbnail") val thumbnail: String,
            @SerializedName("noti_count") val count: Int,
            @SerializedName("noti_at") val remainTime: String,
            @SerializedName("noti_type") val type: String,
            @SerializedName("timestamp") val timestamp: Int,
            @SerializedName("feed_idx") val feedIdx: Int,
            @SerializedName("feed_owner_user_idx") val feedUserIdx: Int,
            @SerializedName("comment_idx") val commentIdx: Int
    ) : Hashable {
        /**
         * Groups string constants to compare against the type field; they sit in a companion
         * object, so reading them needs no Type instance.
         */
        class Type {
            companion object {
                const val REACTION_TYPE = "reaction"
                const val COMMENT_TYPE = "comment"
            }
        }

        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * feedUserIdx is not in the list, so it has no effect on hashCode or, through it, on
         * equals. Null or blank strings add 0, while each Int field always adds its own value,
         * since Int.hashCode returns the number itself.
         */
        override fun hashedValue(): List<Int> {
            return listOf(
                    if (descriptionText.isNullOrBlank()) 0 else descriptionText.hashCode(),
                    if (thumbnail.isNullOrBlank()) 0 else thumbnail.hashCode(),
                    if (nickname.isNullOrBlank()) 0 else nickname.hashCode(),
                    count.hashCode(), if (remainTime.isNullOrBlank()) 0 else remainTime.hashCode(),
                    timestamp.hashCode(), feedIdx.hashCode(),
                    if (type.isNullOrBlank()) 0 else type.hashCode(),
                    commentIdx.hashCode()
            )
        }
    }

    /**
     * ===================================
     * SOLOGRAM SPECIFIC MODELS REGION
     */

    class MetadataParent : BaseModelV2<Metadata>()
    /**
     * Both parts are nullable, so a response that lacks my_info or header deserializes with that
     * property null, and callers must check it.
     */
    data class Metadata(
            @SerializedName("my_info") val myInfo: MyInfo?,
            @SerializedName("header") val header: FeedHeader?
    )

    /**
     * postAvailable, postLimit and postCount arrive as separate values, and nothing here derives
     * one from the others. thumbnail and postUnavailableReason may be null.
     */
    data class MyInfo(
            @SerializedName("has_new") val hasNew: Boolean,
            @SerializedName("thumbnail") val thumbnail: String?,
            @SerializedName("post_available") val postAvailable: Boolean,
            @SerializedName("post_limit") val postLimit: Int,
            @SerializedName("post_count") val postCount: Int,
            @SerializedName("post_unavailable_reason") val postUnavailableReason: String?
    )

    /**
     * All of its strings are declared non-null, unlike those in MyInfo, and textStyle lists the
     * styled spans of text.
     */
    data class FeedHeader(
            @SerializedName("text") val text: String,
            @SerializedName("photo") val photoUrl: String,
            @SerializedName("photo_badge") val hasPhotoBadge: Boolean,
            @SerializedName("text_styles") val textStyle: List<HeaderTextStyle>,
            @SerializedName("display_coin") val displayCoin: Boolean,
            @SerializedName("photo_landing_url") val photoLandingUrl: String,
            @SerializedName("button_text") val buttonText: String,
            @SerializedName("button_url") val buttonUrl: String
    )

    /**
     * One styled span: startPoint and length pick a run of characters, and style gives its color
     * string.
     */
    data class HeaderTextStyle(
            @SerializedName("start") val startPoint: Int,
            @SerializedName("length") val length: Int,
            @SerializedName("style") val style: TextStyle
    )

    data class TextStyle(
            @SerializedName("color") val textColor: String
    )

    class ReactionHistoryListParent : BaseModelV2<ReactionHistoryList>()
    /**
     * A plain class rather than a data class, so it has no generated equals, hashCode, toString or
     * copy, and two instances are equal only when they are the same object.
     */
    class ReactionHistoryList(
            @SerializedName("reactions") val historyList: List<ReactionHistory>
    )

    data class ReactionHistory(
            @SerializedName("icon") val icon: String?,
            @SerializedName("reaction_count") val reactionCount: Int,
            @SerializedName("is_new") val isNew: Boolean,
            @SerializedName("description") val description: String?
    )

    class ReactionsParent : BaseModelV2<ReactionList>()
    /**
     * reactions itself is nullable, so an absent key and an empty list stay distinct states for
     * callers.
     */
    data class ReactionList(
            @SerializedName("reactions") val reactions: List<Reaction>?
    )

    /**
     * reactionMessage is a var and can be changed after parsing. The generated hashCode includes
     * it, so a Reaction changed while held in a hash-based set or map hashes differently
     * afterward.
     */
    data class Reaction(
            @SerializedName("reaction_idx") val reactionIdx: Int,
            @SerializedName("reaction_id") val reactionId: String,
            @SerializedName("reacted_at") val reactedAt: String,
            @SerializedName("reaction_message") var reactionMessage: String,
            @SerializedName("reacted_user") val reactedUser: User,
            @SerializedName("show_nickname_prefix") val showNickNamePrefix: Boolean?,
            @SerializedName("subtitle_text") val subtitleText: String
    )

    /**
     * Extends BaseModel rather than BaseModelV2 and carries only the numeric code key.
     */
    data class NetworkCodeResponse(
            @SerializedName("code") val code: Int
    ) : BaseModel()

    class FeedParent : BaseModelV2<Feeds>() {
        // True only when data is non-null and its detailFeeds list is non-null with at least one
        // element. Example: null data gives false, an empty detailFeeds gives false, and one feed
        // gives true.
        fun isFeedExist(): Boolean = (this.data?.detailFeeds != null) && (this.data?.detailFeeds?.isNotEmpty() ?: false)
    }

    data class Feeds(
            @SerializedName("feeds") val detailFeeds: List<DetailFeed>?
    )

    /**
     * Most fields are nullable. feedIdx, canReact, canComment, displayReactionCount, likeCount,
     * commentCount and reactionPreviewThumbnail are not.
     */
    data class DetailFeed (
            @SerializedName("feed_idx") val feedIdx: Int,
            @SerializedName("content") val content: String?,
            @SerializedName("content_url") val contentUrl: String?,
            @SerializedName("posted_at") val postedAt: String?,
            @SerializedName("feed_type") val feedType: String?,
            @SerializedName("author_user_idx") val authorUserIdx: Int?,
            @SerializedName("author") val author: User?,
            @SerializedName("tags") val tags: Tags?,
            @SerializedName("can_react") val canReact: Boolean,
            @SerializedName("can_comment") val canComment: Boolean,
            @SerializedName("has_new_reaction") val hasNewReaction: Boolean?,
            @SerializedName("display_reaction_count") val displayReactionCount: Boolean,
            @SerializedName("like_count") val likeCount: Int,
            @SerializedName("comment_count") val commentCount: Int,
            @SerializedName("has_new_comment") val hasNewComment: Boolean?,
            @SerializedName("remain_time") val remainTime: String?,
            @SerializedName("like_count_text") val likeCountText: String?,
            @SerializedName("reaction_preview_thumbnails") val reactionPreviewThumbnail: List<String>
    )

    /**
     * Each list may be null on its own, which is a separate state from being empty.
     */
    data class Tags (
            @SerializedName("mutual") val mutual: List<String>?,
            @SerializedName("normal") val normal: List<String>?
    )

    /**
     * Not a BaseModelV2 subclass: the User sits directly under the user_data key.
     */
    data class UserParent(
            @SerializedName("user_data") val networkUser: User
    )

    data class User(
            @SerializedName("user_idx") val userIdx: Int,
            @SerializedName("nickname") val nickName: String?,
            @SerializedName("thumbnail") val thumbnail: String?,
            @SerializedName("simple_profile") val simpleProfile: String?,
            @SerializedName("is_opened") val isOpened: Boolean,
            @SerializedName("can_open_photobook") val canOpenPhotoBook: Boolean,
            @SerializedName("can_open_profile") val canOpenProfile: Boolean,
            @SerializedName("can_report") val canReport: Boolean,
            @SerializedName("gender") val gender: Int
    ) : Hashable {
        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        // Comment.hashedValue includes userInfo.hashCode(), so this value feeds into every
        // Comment's hash.
        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        override fun hashedValue(): List<Int> {
            // Null and blank strings both map to 0 here, so a missing thumbnail and an empty
            // thumbnail hash the same. The Boolean slots use Boolean.hashCode, as in the other models.
            return listOf(
                    userIdx.hashCode(),
                    nickName?.takeIf { !it.isNullOrBlank() }?.let { it.hashCode() } ?: 0,
                    (nickName ?: "").takeIf { !it.isBlank() }?.let { it.hashCode() } ?: 0,
                    (thumbnail ?: "").takeIf { !it.isBlank() }?.let { it.hashCode() } ?: 0,
                    (simpleProfile ?: "").takeIf { !it.isBlank() }?.let { it.hashCode() } ?: 0,
                    isOpened.hashCode(), gender.hashCode(), canOpenPhotoBook.hashCode(),
                    canOpenProfile.hashCode(), canReport.hashCode()
            )
        }
    }

    class CommentsWrapper : BaseModelV2<Comments>()
    data class Comments(
            @SerializedName("comments") val comments: List<Comment>
    )

    class CommentWrapper : BaseModelV2<CommentMono>()
    /**
     * Single-comment payload that wraps one Comment under the comment key, where Comments carries
     * a list.
     */
    data class CommentMono(
            @SerializedName("comment") val comment: Comment
    )

    data class Comment(
            @SerializedName("comment_idx") val commentIdx: Int,
            @SerializedName("comment") val comment: String,
            @SerializedName("mentioned_idx") val mentionedIdx: Int?,
            @SerializedName("mentioned_user_nickname") val mentionedUserNickname: String?,
            @SerializedName("commented_at") val commentedAt: String?,
            @SerializedName("user_info") val userInfo: User
    ) : Hashable {
        /**
         * Constant on the companion object, read as Comment.RESPONSE_CODE_SOMETHING_ERROR without
         * a Comment instance.
         */
        companion object {
            const val RESPONSE_CODE_SOMETHING_ERROR = 400
        }

        // Instances are equal when their hashes match
        override fun equals(other: Any?): Boolean {
            val hashCode = hashCode()
            return other != null && hashCode == other.hashCode()
        }

        override fun hashCode(): Int {
            var result = 1
            for (value in hashedValue()) {
                result = result * 31 + value
            }
            return result
        }

        /**
         * A null mentionedIdx hashes as 0, the same as mentionedIdx 0. A null or blank
         * mentionedUserNickname or commentedAt also adds 0. The last slot is the User hashCode
         * override, so comments with equal fields but different users usually hash differently.
         */
        override fun hashedValue(): List<Int> {
            return listOf(
                    commentIdx.hashCode(),
                    if (comment.isNullOrBlank()) 0 else comment.hashCode(),
                    (mentionedIdx ?: 0).hashCode(),
                    if ((mentionedUserNickname ?: "").isBlank()) 0 else (mentionedUserNickname ?: "").hashCode(),
                    if ((commentedAt ?: "").isBlank()) 0 else (commentedAt ?: "").hashCode(),
                    userInfo.hashCode()
            )
        }
    }

    class ReactResultWrapper : BaseModelV2<PostReactResult>()
    /**
     * Payload of ReactResultWrapper, holding the like count both as a number and as text.
     */
    data class PostReactResult(
            @SerializedName("like_count") val likeCount: Int,
            @SerializedName("like_count_text") val likeCountText: String
    )
}
