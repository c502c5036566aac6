/*
 * Groups the Gson-mapped response models for the sologram feature, with @SerializedName binding
 * each snake_case JSON key to a Kotlin property. The small classes extending BaseModelV2 with a
 * payload type are the top-level response types. Their nullable data property leads to the nested
 * data classes filled beneath it, as FeedParent shows. Gson fills these fields by reflection, so a
 * non-null Kotlin type is not enforced: a missing key can still leave null in an object field and
 * 0 or false in a primitive one.
 */
package com.norlanor.dorvalia.data.entity.sologram

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2

/**
 * Holds no state and only serves as a namespace, so every model is referenced as
 * SologramEntity.User, SologramEntity.Comment and so on.
 */
object SologramEntity {

    /**
     * 솔로그램 메타 데이터 데이터 클래스
     */
    data class Metadata(
        @SerializedName("my_info")
        val myInfo: MyInfo?, // 검색화면에선 존재안함
        @SerializedName("header")
        val header: FeedHeader?
    )

    /**
     * Posting state arrives as separate fields; nothing here compares postCount with postLimit, so
     * postAvailable is exposed exactly as the server sends it.
     */
    data class MyInfo(
        @SerializedName("has_new")
        val hasNew: Boolean,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("post_available")
        val postAvailable: Boolean,
        @SerializedName("post_limit")
        val postLimit: Int,
        @SerializedName("post_count")
        val postCount: Int,
        @SerializedName("post_unavailable_reason")
        val postUnavailableReason: String?
    )

    /**
     * Every field is non-null, so the header is modeled as complete whenever it appears; its
     * absence is expressed only by the nullable header in Metadata.
     */
    data class FeedHeader(
        @SerializedName("text")
        val text: String,
        @SerializedName("photo")
        val photoUrl: String, // 솔로그램 모음집 썸네일
        @SerializedName("photo_badge")
        val hasPhotoBadge: Boolean, // 모음집 배지있을경우 뉴배지 표시
        @SerializedName("text_styles")
        val textStyle: List<HeaderTextStyle>,
        @SerializedName("display_coin")
        val displayCoin: Boolean, // false면 콘 지급 배지 숨김
        @SerializedName("photo_landing_url")
        val photoLandingUrl: String, // 모음집 진입 딥링크
        @SerializedName("button_text")
        val buttonText: String, // CTA 버튼 텍스트
        @SerializedName("button_url")
        val buttonUrl: String // CTA 버튼 연결 딥링크
    )

    /**
     * Describes one styled span as a start offset plus a length, not an end index: start 3 with
     * length 4 covers offsets 3 through 6, so the exclusive end is startPoint + length. No check
     * here keeps the span inside any string.
     */
    data class HeaderTextStyle(
        @SerializedName("start")
        val startPoint: Int,
        @SerializedName("length")
        val length: Int,
        @SerializedName("style")
        val style: TextStyle
    )

    /**
     * The color stays a raw string such as "#000000"; any parsing into a color value is left to
     * the caller.
     */
    data class TextStyle(
        @SerializedName("color")
        val textColor: String // "#000000"
    )

    /**
     * Response type whose data payload is Metadata.
     */
    class MetadataParent : BaseModelV2<Metadata>()

    /**
     * 솔로그램 피드 데이터 클래스
     */

    class FeedParent: BaseModelV2<Feeds>() {
        // Returns true only when data, its feed list and at least one element all exist. A missing
        // payload, a null feeds key or an empty list each give false, because the safe-call chain
        // yields null or false and neither equals true.
        fun isFeedExist() : Boolean {
            return data?.detailFeeds?.isNotEmpty() == true
        }
    }

    /**
     * The list is nullable, so an absent feeds key and an empty array are distinct cases;
     * isFeedExist treats both as no feed.
     */
    data class Feeds(
        @SerializedName("feeds")
        val detailFeeds: List<DetailFeed>?
    )

    /**
     * Counts and flags such as likeCount, commentCount, canReact and canComment are primitives, so
     * an absent key reads as 0 or false rather than failing. The non-null reactionPreviewThumbnail
     * can still hold null when its key is missing.
     */
    data class DetailFeed(
        @SerializedName("feed_idx")
        val feedIdx: Int,
        @SerializedName("content")
        val content: String?,
        @SerializedName("content_url")
        val contentUrl: String?,
        @SerializedName("posted_at")
        val postedAt: String?, // "05/23"
        @SerializedName("feed_type")
        val feedType: String?, // "emoji",
        @SerializedName("author_user_idx")
        val authorUserIdx: Int?,
        @SerializedName("author")
        val author: User?,
        @SerializedName("tags")
        val tags: Tags?,
        @SerializedName("can_react")
        val canReact: Boolean,
        @SerializedName("can_comment")
        val canComment: Boolean,
        @SerializedName("has_new_reaction")
        val hasNewReaction: Boolean?,
        @SerializedName("display_reaction_count")
        val displayReactionCount: Boolean,
        @SerializedName("like_count")
        val likeCount: Int,
        @SerializedName("comment_count")
        val commentCount: Int,
        @SerializedName("has_new_comment")
        val hasNewComment: Boolean?,
        @SerializedName("remain_time")
        val remainTime: String?, // "3시간 전"
        @SerializedName("like_count_text")
        val likeCountText: String?, // "10명이 좋아합니다."
        @SerializedName("reaction_preview_thumbnails")
        val reactionPreviewThumbnail: List<String> // 프로필 이미지 리스트

    )

    /**
     * Permission flags such as canOpenProfile and canReport come per user from the response; the
     * model makes no decision of its own. gender and profileCandy are kept as plain Ints.
     */
    data class User(
        @SerializedName("user_idx")
        val userIdx: Int,
        @SerializedName("nickname")
        val nickName: String?,
        @SerializedName("age")
        val age: Int,
        @SerializedName("thumbnail")
        val thumbnail: String?, // 사진이 없을시 null
        @SerializedName("simple_profile")
        val simpleProfile: String?, // "3년차 간호사"
        @SerializedName("is_opened")
        val isOpened: Boolean,
        @SerializedName("can_open_photobook")
        val canOpenPhotoBook: Boolean,
        @SerializedName("can_open_profile")
        val canOpenProfile: Boolean,
        @SerializedName("can_report")
        val canReport: Boolean,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("profile_candy")
        val profileCandy: Int
    )

    /** The member a sologram mini profile shows (the dialog's load, SologramApi.getMiniProfile). */
    data class UserParent(
        @SerializedName("user_data")
        val networkUser: User?
    )

    /**
     * Response type whose payload is UserParent, whose user_data may itself be null.
     */
    class UserParentWrapper : BaseModelV2<UserParent>()

    /**
     * Both lists are nullable and independent, so callers must handle either one missing. Per the
     * examples, normal tags carry a leading # while mutual ones do not.
     */
    data class Tags(
        @SerializedName("mutual")
        val mutual: List<String>?, // 내 친구가 입력한 태그 ex) ["집", "고양이"]
        @SerializedName("normal")
        val normal: List<String>? // 일반 태그 한개만 올수도있음 ex) ["#집", "#고양이"]
    )

    /**
     * 솔로그램 상세피드 내 리액션 및 코멘트 데이터 클래스
     */

    data class Reaction(
        @SerializedName("reaction_idx")
        val reactionIdx: Int,
        @SerializedName("reaction_id")
        val reactionId: String, // 이모지 코드값 (ex. 🙌: lets_go_emoji)
        @SerializedName("reacted_at")
        val reactedAt: String, // "07:26"
        @SerializedName("reaction_message")
        var reactionMessage: String, // "👍님과 매칭하면 추가로 500N콘을 드려요"
        @SerializedName("reacted_user")
        val reactedUser: User,
        @SerializedName("show_nickname_prefix")
        val showNickNamePrefix: Boolean?,
        @SerializedName("subtitle_text")
        val subtitleText: String
    )

    /**
     * Response type whose payload is ReactionList.
     */
    class ReactionsParent : BaseModelV2<ReactionList>()

    /**
     * A null reactions list is possible here, unlike the non-null list in Comments.
     */
    data class ReactionList(
        @SerializedName("reactions")
        val reactions: List<Reaction>?,
    )

    /**
     * The two mention fields are nullable and are null on a comment without a mention; userInfo is
     * declared always present.
     */
    data class Comment(
        @SerializedName("comment_idx")
        val commentIdx: Int,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("mentioned_idx")
        val mentionedIdx: Int?, // 멘션 되었을때 대상 유저 idx
        @SerializedName("mentioned_user_nickname")
        val mentionedUserNickname: String?, // 멘션 되었을때 대상 닉네임
        @SerializedName("commented_at")
        val commentedAt: String?, // "1분 전"
        @SerializedName("user_info")
        val userInfo: User
    ){
        companion object {
            /**
             * Compile-time constant kept beside Comment so code handling comment responses can
             * compare a returned code against 400 by name.
             */
            const val RESPONSE_CODE_SOMETHING_ERROR = 400 // 기타 오류 응답코드
        }
    }

    /**
     * Declared non-null, so an empty thread is expected as an empty array.
     */
    data class Comments(
        @SerializedName("comments")
        val comments: List<Comment>
    )

    // 해당 피드 진입시
    class CommentsWrapper : BaseModelV2<Comments>()

    // 코멘트를 등록한 결과로 반환되는 객체
    data class CommentMono(
        @SerializedName("comment")
        val comment: Comment
    )

    // comment mono wrapper
    class CommentWrapper : BaseModelV2<CommentMono>()

    /**
     * Carries both the new count and its display text, so one response is enough to update both
     * values.
     */
    data class PostReactResult(
        @SerializedName("like_count")
        val likeCount: Int,
        @SerializedName("like_count_text")
        val likeCountText: String // "10명이 좋아합니다."
    )

    /**
     * Response type whose payload is PostReactResult.
     */
    class ReactResultWrapper : BaseModelV2<PostReactResult>()


    /************************** 솔로그램 메인피드 **************************/
    data class StoreMetadata(
        @SerializedName("my_post_count")
        val postCount: Int,
        @SerializedName("reactions")
        val reactions: StoreReactions,
        @SerializedName("notifications")
        val notifications: StoreNotifications
    )

    /**
     * icons holds strings exactly as received.
     */
    data class StoreReactions(
        @SerializedName("is_new")
        val isNew: Boolean,
        @SerializedName("icons")
        val icons: List<String>
    )

    /**
     * The same shape is also the whole payload of StoreNotificationsParent, so it serves as a
     * nested field and as a standalone response.
     */
    data class StoreNotifications(
        @SerializedName("is_new")
        val isNew: Boolean, // 새 알림이 있을경우 true
        @SerializedName("history")
        val history: List<StoreHistory>
    )

    /**
     * Response type whose payload is StoreMetadata.
     */
    class StoreMetadataParent : BaseModelV2<StoreMetadata>()

    /**
     * Reuses StoreNotifications directly as its payload.
     */
    class StoreNotificationsParent: BaseModelV2<StoreNotifications>()

    /**
     * type is a raw string meant to be compared with the Type constants. timestamp is an Int,
     * separate from the preformatted remainTime text.
     */
    data class StoreHistory(
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("description_text")
        val descriptionText: String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("noti_count")
        val count: Int,
        @SerializedName("noti_at")
        val remainTime: String,
        @SerializedName("noti_type")
        val type: String, // 아이템 타입
        @SerializedName("timestamp")
        val timestamp: Int,
        @SerializedName("feed_idx")
        val feedIdx: Int,
        @SerializedName("feed_owner_user_idx")
        val feedUserIdx: Int,
        @SerializedName("comment_idx")
        val commentIdx: Int
    ) {
        // Only holds its companion constants, read as StoreHistory.Type.COMMENT_TYPE; a type value
        // matching neither constant gets no special handling here.
        class Type {
            companion object {
                const val COMMENT_TYPE = "comment"
                const val REACTION_TYPE = "reaction"
            }
        }
    }



    /**
     * **************************** 솔로그램 매칭 히스토리 **********************
     */
    data class ReactionHistory(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("reaction_count")
        val reactionCount: Int,
        @SerializedName("is_new")
        val isNew: Boolean,
        @SerializedName("description")
        val description: String?
    )

    /**
     * A plain class, not a data class, so it gets no generated equals, hashCode, copy or toString.
     */
    class ReactionHistoryList(
        @SerializedName("reactions")
        val historyList: List<ReactionHistory>
    )

    /**
     * Response type whose payload is ReactionHistoryList.
     */
    class ReactionHistoryListParent: BaseModelV2<ReactionHistoryList>()

    /**
     * Extends BaseModel rather than BaseModelV2 and adds only an Int code.
     */
    data class NetworkCodeResponse(
        @SerializedName("code")
        val code: Int
    ): BaseModel()

    /**************************** 업로드 포토 *******************************/
    class UploadPhotoParent : BaseModelV2<UploadPhoto>()

    /**
     * Both fields are non-null and come back together from one upload response.
     */
    data class UploadPhoto(
        @SerializedName("content_url")
        val contentUrl: String,
        @SerializedName("file_name")
        val fileName : String
    )

    /**************************** 솔로그램 검색화면 *****************************/
    class SearchIntroParent : BaseModelV2<SearchIntro>()

    /**
     * Two independent tag lists, both declared non-null.
     */
    data class SearchIntro(
        @SerializedName("today_hot")
        val todayHot: List<String>,
        @SerializedName("my_tag")
        val myTag: List<String>
    )

    // 검색 결과
    class SearchMetadataParent : BaseModelV2<SearchMetadata>()

    /**
     * Payload of SearchMetadataParent; holds one entry per matching tag.
     */
    data class SearchMetadata(
        @SerializedName("tags")
        val tags: List<SearchMetadataTag>
    )

    /**
     * Because name already includes the #, prefixing another one would double it.
     */
    data class SearchMetadataTag(
        @SerializedName("tag_name")
        val name: String, // #이 붙어서 들어옴
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("post_count")
        val postCount: Int,
        @SerializedName("bookmark")
        val isBookmark: Boolean
    )
}
