/*
 * Describes the JSON shapes used by profile search: result pages with profiles and photo books,
 * replies to a hi, mini profiles and search metadata, each field bound to its JSON key through
 * Gson's SerializedName. Only ProfilePhotoBookParent, ProfileMore and ProfileContent extend the
 * sealed ProfileSearch, so a when over ProfileSearch needs just those three branches, and the
 * other types are plain nested classes. Each *Parent class fixes BaseModelV2 to one payload type.
 * PopularTag can also be passed through a Parcel.
 */
package com.norlanor.dorvalia.data.entity.profilesearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

sealed class ProfileSearch {
    class ContentParent : BaseModelV2<Content>()
    data class Content(
        @SerializedName("empty_message")
        val emptyMessage: String?,
        @SerializedName("total_count")
        val totalCount: String?,
        @SerializedName("more_enabled")
        val moreEnabled: String?,
        @SerializedName("more_value")
        val moreValue: String?,
        @SerializedName("need_candy")
        val needCandy : Int,
        @SerializedName("keywords")
        val keywords: List<String>?,
        @SerializedName("profiles")
        val profiles: List<ProfileContent>?,
        @SerializedName("photobooks")
        val photoBooks: List<ProfilePhotoBook>?
    ) {
        /**
         * These are expected values of moreValue. Because moreValue is a plain string, a value
         * outside these three matches none of them.
         */
        companion object {
            const val MORE_VALUE_NO = "no"
            const val MORE_VALUE_FREE = "free"
            const val MORE_VALUE_CANDY = "candy"
        }
    }

    /**
     * Built in code rather than parsed. By default a page is not the last one and its total is the
     * string "0", not a number.
     */
    data class ProfilePhotoBookParent(
        val profilePhotoBookList: List<ProfilePhotoBook>,
        val isLastPage : Boolean = false,
        val totalCount : String = "0"
    ):ProfileSearch()

    /**
     * Unlike the matching fields of Content, both strings are non-null here, so a caller has to
     * supply values, for example from a null Content field.
     */
    data class ProfileMore(
        val moreEnable : String,
        val moreValue: String,
        val needCandy: Int
    ):ProfileSearch()

    data class ProfileContent(
        @SerializedName("idx") val idx: Int,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("photo") val photo: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("summary_styles") val summeryStyles: List<ProfileSearchStyle>?,
        @SerializedName("intro") val intro: String?,
        @SerializedName("intro_styles") val introStyles: List<ProfileSearchStyle>?,
        @SerializedName("can_hi") var canHi: Boolean
    ) : ProfileSearch()


    /**
     * Reads onAfterSuccess as a sibling of the Hi payload, not from inside Hi.
     */
    class HiParent : BaseModelV2<Hi>() {
        /** What the app shows once the hi went out (the alert's text). */
        @SerializedName("on_after_success") val onAfterSuccess: OnAfterSuccess? = null
    }
    data class OnAfterSuccess(
        @SerializedName("alert_message") val alertMessage: AlertMessage?
    )
    data class AlertMessage(
        @SerializedName("content") val content: String?
    )
    data class Hi(
        @SerializedName("status") val status: String?,
        @SerializedName("need_candy") val needCandy: Int
    ) {
        companion object {
            /**
             * Compared as text with status. Any other or null status does not equal it.
             */
            const val STATUS_SENT = "sent"
        }
    }

    data class ProfilePhotoBook(
        @SerializedName("photo_url")  val photoUrl:String,
        @SerializedName("photobook_idx") val photoBookIdx : Int,
        @SerializedName("user_idx")  val userIdx: Int
    )

    /**
     * Gives a span as an offset plus a count. For example, start 3 with length 4 covers offsets 3
     * to 6 and ends before 7.
     */
    data class ProfileSearchStyle(
        @SerializedName("start") val start: Int,
        @SerializedName("length") val length: Int,
        @SerializedName("style") val style: SummeryFontStyle
    )

    data class SummeryFontStyle(
        @SerializedName("weight") val weight: String?,
        @SerializedName("color") val color: String?
    )

    class MiniProfileParent : BaseModelV2<MiniProfile>()
    data class MiniProfile(
        @SerializedName("user_idx") val userIdx: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("simple_profile") val simpleProfile: String,
        @SerializedName("is_opened") val isOpened: Boolean,
        @SerializedName("profile_candy") val profileCandy: String
    )

    class MetaParent : BaseModelV2<Meta>()
    data class Meta(
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("result_placeholder") val resultPlaceholder: String?,
        @SerializedName("trial_dialog") val trialDialog: TrialDialog?,
        @SerializedName("sort_orders") val sortOrders: List<SortType>?,
        @SerializedName("sort_description") val sortDescription: String?,
        @SerializedName("search_tips") val searchTips: List<String>?,
        @SerializedName("popular_tags") val popularTags: List<PopularTag>?,
        @SerializedName("third_party_ad") val thirdPartyAd: ThirdPartyAdResponse?
    )
    data class TrialDialog(
        @SerializedName("visible") var visible: Boolean,
        @SerializedName("title") val title: String?,
        @SerializedName("body") val body: String?
    )

    data class SortType(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )

    data class PopularTag(
        @SerializedName("title") val title: String,
        @SerializedName("tags") val tags: List<String>,
        @SerializedName("is_main") val isMain: Boolean?
    ) : Parcelable {
        // Reads the fields in the same order writeToParcel writes them. A null title becomes "",
        // and a null list becomes an empty list.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: arrayListOf(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeStringList(tags)
            // writeValue also accepts a null Boolean, which readValue gives back as null, so the
            // three states of isMain (true, false and null) all survive the parcel.
            parcel.writeValue(isMain)
        }

        override fun describeContents(): Int {
            // Returns 0 because no file descriptors are written.
            return 0
        }

        // Naming the companion CREATOR produces the static CREATOR field that Parcelable requires.
        companion object CREATOR : Parcelable.Creator<PopularTag> {
            override fun createFromParcel(parcel: Parcel): PopularTag {
                return PopularTag(parcel)
            }

            override fun newArray(size: Int): Array<PopularTag?> {
                // Returns an array of nulls that the caller fills in.
                return arrayOfNulls(size)
            }
        }
    }
}
