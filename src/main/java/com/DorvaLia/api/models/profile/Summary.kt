/*
 * Holds one user's profile summary as read from JSON: verification flags, display text and
 * matching rate. It can be passed between Android components as a Parcelable and compared through
 * hashedValue(). evaluationScore has no JSON key and is a var, so callers can set it after
 * parsing.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class Summary(
    /* Facebook認証済みかどうか */
    @SerializedName("fb_verified")
     val facebookVerified: Boolean,
    /* 電話番号認証済みかどうか */
    @SerializedName("real_verified")
     val phoneVerified: Boolean,
    /* 会社認証済みかどうか */
    @SerializedName("work_verified")
     val workVerified: Boolean,

    /**
     * ユーザーのニックネーム
     */
    @SerializedName("nickname")
     val nickname: String,
    /**
     * ユーザーのプロフィール画像のURL
     */
    @SerializedName("photo_url")
     val thumbnailUrl: String,
    /**
     * 相性診断
     */
    @SerializedName("matching_rate")
     val matchingRate: Int,
    @SerializedName("modifier")
     val modifier: String,
    /**
     * ユーザーの年齢
     */
    @SerializedName("age")
     val age: String? = "",
    /**
     * ユーザーの年齢の表記です。
     */
    @SerializedName("age_str")
     val abbreviateAge: String,
    /**
     * ユーザーの住んでいる所です。
     */
    @SerializedName("location")
     val location: String,
    /**
     * ユーザーの職業です。
     */
    @SerializedName("job")
     val job: String,
    var evaluationScore: Int = 0
) : Parcelable, Hashable {
    /**
     * Builds a fixed-order list of per-field values, so reordering or adding entries changes the
     * result for the same data. evaluationScore goes in as its raw Int, not through HashHelper.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashBoolean(facebookVerified),
            HashHelper.hashBoolean(phoneVerified),
            HashHelper.hashString(nickname),
            HashHelper.hashString(thumbnailUrl),
            HashHelper.hashInt(matchingRate),
            HashHelper.hashString(modifier),
            HashHelper.hashString(age),
            HashHelper.hashString(abbreviateAge),
            HashHelper.hashString(location),
            HashHelper.hashString(job),
            evaluationScore,
        )
    }

    /**
     * Joins location and job with a middle dot, e.g. "Tokyo" and "Designer" give "Tokyo・Designer".
     * An empty part still leaves the dot.
     */
    val locationJobString: String
        get() = "$location・$job"

    /**
     * Appends a percent sign to the rate, e.g. 85 gives "85%".
     */
    val matchingRateString: String
        get() = "$matchingRate%"
}
