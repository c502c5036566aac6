/*
 * Describes, for Gson, the JSON of a community block: a heading, a description, one more-button
 * and a list of posts, each post holding its author as a nested user object. The nested classes
 * only hold data, and the outer class extends PlayGround, so a parsed block can be passed wherever
 * that type is expected.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundCommunity(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("more_button")
    val moreButton: PlayGroundMoreButton,
    @SerializedName("posts")
    val posts: List<PlayGroundPost>
) : PlayGround() {

    /**
     * Holds the button's text and link; the link stays a raw string and is not parsed or checked
     * here.
     */
    data class PlayGroundMoreButton(
        @SerializedName("text")
        val text: String,
        @SerializedName("link")
        val link: String
    )

    /**
     * The flags use mixed JSON types: hasVideo and hasPhoto are strings, isShown and isBadge are
     * ints, and the rest are booleans, so each payload value must match its type or Gson fails to
     * parse. Only postPhotoUrl is nullable, but Gson sets fields reflectively, so other properties
     * can still be null when their keys are missing.
     */
    data class PlayGroundPost(
        @SerializedName("idx")
        val idx: String,
        @SerializedName("user_idx")
        val userIdx: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("post_type")
        val postType: String,
        @SerializedName("has_video")
        val hasVideo: String,
        @SerializedName("has_photo")
        val hasPhoto: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("user")
        val user: PlayGroundUser,
        @SerializedName("is_my_post")
        val isMyPost: Boolean,
        @SerializedName("block_permission")
        val blockPermission: Boolean,
        @SerializedName("is_admin")
        val isAdmin: Boolean,
        @SerializedName("is_shown")
        val isShown: Int,
        @SerializedName("is_badge")
        val isBadge: Int,
        @SerializedName("content_type")
        val contentType: String,
        @SerializedName("post_photo_url")
        val postPhotoUrl: String?,
        @SerializedName("comments")
        val comments: String,
        @SerializedName("views")
        val views: String,
        @SerializedName("post_time_info")
        val postTimeInfo: String,
        @SerializedName("post_url")
        val postUrl: String,
        @SerializedName("is_first_post")
        val isFirstPost: Boolean,
        @SerializedName("is_hot")
        val isHot: Boolean
    )

    data class PlayGroundUser(
        @SerializedName("idx")
        val idx: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("summary")
        val summary: String,
        @SerializedName("thumbnail")
        val thumbnail: String
    )
}
