/*
 * Holds the Gson response models for a community feed: a tab list, a page of posts with hot and
 * recommended lists and an optional image ad, per-board meta, and the age, location and gender
 * filter a user picks. Most fields carry defaults, so a key missing from the JSON leaves an empty
 * string, zero, false or null. Each Post is one feed row whose contentType, matched against the
 * ContentType constants, decides which of its fields are meaningful. The filter models are
 * Parcelable so they can be passed between Android components, and FilterData can be turned back
 * into JSON.
 */
package com.norlanor.dorvalia.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import kotlinx.parcelize.Parcelize

/**
 * Serves only as a namespace; it has no state and every model is nested inside it.
 */
class CommunityEntity {
    @Keep
    data class TabsResponse(
        @SerializedName("tabs")
        val tabs: List<Tab> = emptyList()
    )

    @Keep
    data class Tab(
        @SerializedName("identifier")
        val identifier: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("badge")
        val badge: Int = 0
    )

    /**
     * The three post lists arrive side by side, and imageAd stays null when the server sends no
     * banner.
     */
    @Keep
    data class PostsResponse(
        @SerializedName("posts")
        val posts: List<Post> = emptyList(),
        @SerializedName("hot_posts")
        val hotPosts: List<Post> = emptyList(),
        @SerializedName("recommend_posts")
        val recommendPosts: List<Post> = emptyList(),
        @SerializedName("image_ad")
        val imageAd: ImageAd? = null
    )

    /**
     * One shape covers post, ad, image and third-party ad rows, so fields unrelated to a row's
     * contentType keep their defaults. Flags such as hasVideo, hasPhoto, comments and views are
     * strings, while isShown and isBadge are Ints, so checks must follow the server's encoding.
     */
    @Keep
    data class Post(
        @SerializedName("idx")
        val idx: Int = 0,
        @SerializedName("user_idx")
        val userIdx: String = "",

        @SerializedName("user")
        val user: User? = null,
        // 공지
        @SerializedName("notice")
        val notice: String = "",

        // 게시글
        @SerializedName("content")
        val content: String = "",
        @SerializedName("category")
        val category: String = "",
        @SerializedName("post_type")
        val postType: String = "",

        @SerializedName("has_video")
        val hasVideo: String = "",
        @SerializedName("self_photo_names")
        val selfPhotoNames: String = "",
        @SerializedName("has_photo")
        val hasPhoto: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("block_permission")
        val blockPermission: Boolean = false,
        @SerializedName("is_my_post")
        val isMyPost: Boolean = false,
        @SerializedName("is_admin")
        val isAdmin: Boolean = false,
        @SerializedName("is_shown")
        val isShown: Int = 0,
        @SerializedName("is_badge")
        val isBadge: Int = 0,
        @SerializedName("is_first_post")
        val isFirstPost: Boolean = false,
        @SerializedName("is_hot")
        val isHot: Boolean = false,
        @SerializedName("comments")
        val comments: String = "",
        @SerializedName("views")
        val views: String = "",
        @SerializedName("post_time_info")
        val postTimeInfo: String = "",
        @SerializedName("post_url")
        val postUrl: String = "",

        @SerializedName("post_photo_url")
        val postPhotoUrl: String = "",

        @SerializedName("id")
        val id: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("content_type")
        val contentType: String = "",
        @SerializedName("reward_coin_amount")
        val rewardCoinAmount: String = "",

        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("data")
        val thirdPartyAd: ThirdPartyAdResponse? = null
    ) {

        // Compare Post.contentType against these values; note that imageAd matches "image" and
        // thirdPartyAd matches "third_party_ad".
        @Keep
        class ContentType {
            companion object {
                const val content = "content"
                const val ad = "ad"
                const val imageAd = "image"
                const val thirdPartyAd = "third_party_ad"
            }
        }
    }

    /**
     * Author of a Post; idx is a String here, while Post.idx is an Int.
     */
    data class User(
        @SerializedName("idx")
        val idx: String = "",
        @SerializedName("gender")
        val gender: String = "",
        @SerializedName("thumbnail")
        val thumbnail: String = "",
        @SerializedName("summary")
        val summary: String = "",
        @SerializedName("is_anonymous")
        val isAnonymous: Boolean = false,
        @SerializedName("nickname")
        val nickname: String = ""
    )


    /**
     * Width and height default to 0 when absent, so any aspect ratio derived from them must guard
     * against dividing by zero.
     */
    data class ImageAd(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("image_url")
        val image_url: String = "",
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("height")
        val height: Int = 0,
    )

    /**
     * No field has a default, so every value must be passed when building one in Kotlin; the JSON
     * key unit_ad fills unitId.
     */
    @Keep
    data class CommunityThirdPartyAd(
        @SerializedName("media")
        val media: String,

        @SerializedName("data")
        val data: ThirdPartyAdData
    ) {
        @Keep
        data class ThirdPartyAdData(
            @SerializedName("type")
            val type: String,
            @SerializedName("unit_ad")
            val unitId: String,
            @SerializedName("max_height")
            val maxHeight: Int
        )
    }



    /**
     * Board meta that also carries the location choices for the filter screen and the user's
     * current FilterData, which is null when none is sent.
     */
    @Keep
    data class SelfMeetingMeta(
        @SerializedName("today")
        val today: String = "",
        @SerializedName("post_write_url")
        val postWriteUrl: String = "",
        @SerializedName("post_store_url")
        val postStoreUrl: String = "",
        @SerializedName("filter_locations")
        val filterLocationResponse: List<FilterLocation> = emptyList(),
        @SerializedName("filter")
        val filter: FilterData? = null,
        @SerializedName("store_badge")
        val storeBadge: Boolean = false
    )

    /**
     * Same links and badge as SelfMeetingMeta, without any filter fields.
     */
    @Keep
    data class LoveKinMeta(
        @SerializedName("today")
        val today: String = "",
        @SerializedName("post_write_url")
        val postWriteUrl: String = "",
        @SerializedName("post_store_url")
        val postStoreUrl: String = "",
        @SerializedName("store_badge")
        val storeBadge: Boolean = false
    )

    /**
     * A null field means that criterion is not set. The generated parcel code needs FilterAge to
     * be Parcelable as well.
     */
    @Keep
    @Parcelize
    data class FilterData(
        @SerializedName("age")
        val age: FilterAge? = null,
        @SerializedName("locations")
        val locations: List<Int>? = null,
        @SerializedName("gender")
        val gender: Int? = null,
    ): Parcelable {
        /**
         * Gson leaves null fields out by default, so unset criteria are absent from the resulting
         * JSON.
         */
        fun toJson(): String = Gson().toJson(this)
    }


    data class FilterAge(
        @SerializedName("min")
        val min: Int = 17,
        @SerializedName("max")
        val max: Int = 60
    ): Parcelable {
        companion object {
            val DEFAULT = FilterAge(17, 60)
            @JvmField
            val CREATOR: Parcelable.Creator<FilterAge> = Creator()
        }

        class Creator: Parcelable.Creator<FilterAge> {
            /**
             * Reads min then max, in the same order writeToParcel writes them; for example
             * FilterAge(20, 35) is written as 20, 35 and comes back as min 20 and max 35, while
             * swapping the reads would return 35 and 20.
             */
            override fun createFromParcel(parcel: Parcel): FilterAge
                = FilterAge(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<FilterAge?>
                = arrayOfNulls(size)

        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(min)
            parcel.writeInt(max)
        }
    }

    /**
     * isSelected is a var so the filter screen can toggle it in place, and its JSON key is
     * camelCase, unlike the snake_case keys elsewhere.
     */
    @Keep
    @Parcelize
    data class FilterLocation(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("value")
        val value: Int = 0,
        @SerializedName("isSelected")
        var isSelected: Boolean = false
    ): Parcelable
}
