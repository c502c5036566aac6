/*
 * Models for a profile search feature. They hold the JSON shapes Gson reads for search metadata,
 * search results, the "hi" action and a mini profile, plus the row types that share the sealed
 * ProfileSearch parent. Each Hashable model builds a list of Ints, one per field, through
 * HashHelper in hashedValue. Its hashCode hands the whole object to HashHelper.hashOf, and its
 * equals compares nothing but those hash codes. Child lists add their items' hashCode values, so a
 * change in a nested style or photobook changes the parent's hash. PopularTag also round-trips
 * through an Android Parcel, writing and reading its three fields in the same order.
 */
package com.DorvaLia.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable

/**
 * Only ProfileContent, ProfileMore and ProfilePhotoBookParent extend this sealed class, so a when
 * over ProfileSearch needs just those three branches. The other nested classes sit here only for
 * grouping.
 */
sealed class ProfileSearch {


//    Meta

    class MetaParent : BaseModelV2<Meta>()

    /**
     * Every field is nullable, so callers must handle a response that omits any of them.
     */
    data class Meta(
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("result_placeholder") val resultPlaceholder: String?,
        @SerializedName("trial_dialog") val trialDialog: TrialDialog?,
        @SerializedName("sort_orders") val sortOrders: List<SortType>?,
        @SerializedName("sort_description") val sortDescription: String?,
        @SerializedName("search_tips") val searchTips: List<String>?,
        @SerializedName("popular_tags") val popularTags: List<PopularTag>?,
    )
    /**
     * visible is the only var, so it can be switched off after parsing without copying the dialog.
     */
    data class TrialDialog(
        @SerializedName("visible") var visible: Boolean,
        @SerializedName("title") val title: String?,
        @SerializedName("body") val body: String?,
    )
    data class SortType(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )
    data class PopularTag(
        @SerializedName("title") val title: String,
        @SerializedName("tags") val tags: List<String>,
        @SerializedName("is_main") val isMain: Boolean?,
    ): Parcelable {
        /**
         * Reads must follow the order used in writeToParcel. A null title comes back as "" and a
         * null tag list as an empty list. isMain is read as a boxed value, so null stays null
         * rather than turning into false.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: arrayListOf(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeStringList(tags)
            // writeValue keeps a null isMain distinct from false, which matches the nullable read
            // in the parcel constructor.
            parcel.writeValue(isMain)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
         * machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<PopularTag> {
            override fun createFromParcel(parcel: Parcel): PopularTag {
                return PopularTag(parcel)
            }

            override fun newArray(size: Int): Array<PopularTag?> {
                return arrayOfNulls(size)
            }
        }
    }

//    Content



    class ContentParent : BaseModelV2<Content>()

    /**
     * needCandy is a plain Int while the count and "more" fields arrive as strings. Callers
     * compare moreValue against the constants below rather than parsing it.
     */
    data class Content(
        @SerializedName("empty_message") val emptyMessage: String?,
        @SerializedName("total_count") val totalCount: String?,
        @SerializedName("more_enabled") val moreEnabled: String?,
        @SerializedName("more_value") val moreValue: String?,
        @SerializedName("need_candy") val needCandy: Int,
        @SerializedName("keywords") val keywords: List<String>?,
        @SerializedName("profiles") val profiles: List<ProfileContent>?,
        @SerializedName("photobooks") val photoBooks: List<ProfilePhotoBook>?,
    ) : Hashable {

        companion object {
            const val MORE_VALUE_CANDY = "candy"
            const val MORE_VALUE_FREE = "free"
            const val MORE_VALUE_NO = "no"
        }

        /**
         * Two Content objects count as equal whenever their hash codes match, even if some field
         * differs but hashes the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Content

            return this.hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = HashHelper.hashOf(this)
        /**
         * The five scalar fields go in first, in a fixed order. The three lists then follow with
         * no size markers, so a null list and an empty list both add nothing.
         */
        override fun hashedValue(): List<Int> {
            val list: ArrayList<Int> = ArrayList<Int>().apply {
                add(HashHelper.hashString(this@Content.emptyMessage))
                add(HashHelper.hashString(this@Content.totalCount))
                add(HashHelper.hashInt(this@Content.needCandy))
                add(HashHelper.hashString(this@Content.moreEnabled))
                add(HashHelper.hashString(this@Content.moreValue))
                // Keywords are hashed as strings. Profiles and photobooks instead add each item's
                // own hashCode, which in turn comes from that item's hashedValue.
                this@Content.keywords?.let { keywords -> addAll(keywords.map { HashHelper.hashString(it) }) }
                this@Content.profiles?.let { profiles -> addAll(profiles.map { it.hashCode() }) }
                this@Content.photoBooks?.let { photoBooks -> addAll(photoBooks.map { it.hashCode() }) }
            }
            return list
        }
    }

//    ProfileContent

    data class ProfileContent(
        @SerializedName("idx") val idx: Int,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("photo") val photo: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("summary_styles") val summeryStyles: List<ProfileSearchStyle>?,
        @SerializedName("intro") val intro: String?,
        @SerializedName("intro_styles") val introStyles: List<ProfileSearchStyle>?,
        @SerializedName("can_hi") var canHi: Boolean,
    ) : ProfileSearch(), Hashable {

        /**
         * Equality depends only on the hash, so any field left out of hashedValue does not affect
         * whether two rows count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProfileContent

            return this.hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = HashHelper.hashOf(this)

        /**
         * canHi is a var and is part of the hash, so flipping it after a hi is sent changes both
         * hashCode and equality for this row.
         */
        override fun hashedValue(): List<Int> {
            val list: ArrayList<Int> = arrayListOf()
            list.add(HashHelper.hashInt(idx))
            list.add(HashHelper.hashString(photo))
            list.add(HashHelper.hashString(nickname))
            list.add(HashHelper.hashString(summary))
            list.add(HashHelper.hashString(intro))
            list.add(HashHelper.hashBoolean(canHi))
            // Both style lists are appended into one flat list, led by the summary list's size so
            // moving a style from one list to the other changes the hash. A null list and an empty
            // list contribute the same.
            list.add(HashHelper.hashInt(summeryStyles?.size ?: 0))
            summeryStyles?.let { styles -> list.addAll(styles.map { it.hashCode() }) }
            introStyles?.let { styles -> list.addAll(styles.map { it.hashCode() }) }
            return list
        }
    }

//    ProfileStyle

    data class ProfileSearchStyle(
        @SerializedName("start") val start: Int,
        @SerializedName("length") val length: Int,
        @SerializedName("style") val style: SummeryFontStyle,
    ) : Hashable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProfileSearchStyle

            return this.hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = HashHelper.hashOf(this)

        /**
         * The style contributes its two raw hashed values instead of a single hashCode, giving
         * four entries in all: start, length, weight and color.
         */
        override fun hashedValue(): List<Int> {
            val list: ArrayList<Int> = arrayListOf()
            list.add(HashHelper.hashInt(start))
            list.add(HashHelper.hashInt(length))
            list.addAll(style.hashedValue())
            return list
        }


    }

    class HiParent : BaseModelV2<Hi>()

    /**
     * status is compared with STATUS_SENT or STATUS_NEED_CANDY. needCandy is a plain Int, so it
     * reads as 0 when the JSON omits it.
     */
    data class Hi(
        @SerializedName("status") val status: String?,
        @SerializedName("need_candy") val needCandy: Int,
    ) {
        companion object {
            const val STATUS_SENT = "sent"
            const val STATUS_NEED_CANDY = "need_candy"
        }
    }

//    Mini Profile

    class MiniProfileParent : BaseModelV2<MiniProfile>()

    /**
     * Not Hashable, so the generated data-class equality over all six fields applies. Every field
     * is non-nullable.
     */
    data class MiniProfile(
        @SerializedName("user_idx") val userIdx: Int,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("simple_profile") val simpleProfile: String,
        @SerializedName("is_opened") val isOpened: Boolean,
        @SerializedName("profile_candy") val profileCandy: String,
    )

//    SummeryFontStyle

    data class SummeryFontStyle(
        @SerializedName("weight") val weight: String?,
        @SerializedName("color") val color: String?,
    ) : Hashable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SummeryFontStyle

            return this.hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = HashHelper.hashOf(this)

        /**
         * Both fields may be null and are passed straight to hashString, giving two entries.
         */
        override fun hashedValue(): List<Int> = listOf(
            HashHelper.hashString(weight),
            HashHelper.hashString(color),
        )

    }

    /**
     * Carries no SerializedName, so it is built in code as a list row. Its fields hold the same
     * kinds of values as Content's moreEnabled, moreValue and needCandy, but they are non-null.
     */
    data class ProfileMore(
        val moreEnable: String,
        val moreValue: String,
        val needCandy: Int,
    ) : ProfileSearch(), Hashable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProfileMore

            return this.hashCode() == other.hashCode()
        }

        /**
         * Same hash-based equality as the other models, over the three fields in the order listed
         * in hashedValue.
         */
        override fun hashCode(): Int = HashHelper.hashOf(this)
        override fun hashedValue(): List<Int> = listOf(
            HashHelper.hashString(this@ProfileMore.moreEnable),
            HashHelper.hashString(this@ProfileMore.moreValue),
            HashHelper.hashInt(this@ProfileMore.needCandy),
        )
    }

    /**
     * 사진첩 결과
     */
    data class ProfilePhotoBook(
        @SerializedName("photo_url") val photoUrl: String,
        @SerializedName("photobook_idx") val photoBookIdx: Int,
        @SerializedName("user_idx") val userIdx: Int,
    ) : Hashable {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProfilePhotoBook

            return this.hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = HashHelper.hashOf(this)

        /**
         * The photo URL and both indices together decide identity. Two entries with the same URL
         * and indices are equal.
         */
        override fun hashedValue(): List<Int> =
            listOf(
                HashHelper.hashString(photoUrl),
                HashHelper.hashInt(photoBookIdx),
                HashHelper.hashInt(userIdx),
            )
    }

    /**
     * Not Hashable, so equality uses the generated data-class comparison of the list, the flag and
     * the count. totalCount defaults to the string "0" and isLastPage to false when built without
     * them.
     */
    data class ProfilePhotoBookParent(
        val profilePhotoBookList: List<ProfilePhotoBook>,
        val isLastPage: Boolean = false,
        val totalCount: String = "0",
    ) : ProfileSearch()
}
