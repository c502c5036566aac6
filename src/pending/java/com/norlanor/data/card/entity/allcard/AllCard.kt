/*
 * Models three card-list JSON payloads as subclasses of one sealed parent, each Parcelable so it
 * can travel in a Bundle or Intent. Gson fills each class from snake_case keys through the
 * SerializedName annotations.
 */
package com.norlanor.data.card.entity.allcard

import android.os.Parcelable
import com.DorvaLia.api.models.profile.Profile
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers can branch on the concrete subclass with when, and the compiler checks that every direct
 * subclass is covered.
 */
sealed class AllCard {
    /**
     * Parcelize generates the parcel code from the constructor properties, so Profile and
     * AllCardToolTip must be types it can write.
     */
    @Parcelize
    data class AllCardInterestedToMe(
        @SerializedName("tooltip") val tooltip: String = "",
        @SerializedName("tooltips") val tooltipList: List<AllCardToolTip> = listOf(),
        @SerializedName("cards") val interestedList: List<Profile> = listOf()
    ) : Parcelable, AllCard()

    /**
     * Every parameter has a default, so Gson starts from these values for absent JSON fields.
     */
    @Parcelize
    data class AllCardImpressedToMe(
        @SerializedName("filter") val allCardFilter: AllCardFilter? = null,
        @SerializedName("open_all_impressed_to_me_visible") val isOpenAllCardToMe: Boolean = false,
        @SerializedName("more") var more: Boolean = false,
        @SerializedName("description") val description: String = "",
        @SerializedName("need_candy") val needCandy: Int = 0,
        @SerializedName("tooltip") val tooltip: String = "",
        @SerializedName("tooltips") val tooltipList: List<AllCardToolTip> = listOf(),
        @SerializedName("cards") val cards: ArrayList<AllCardToMeToYou> = arrayListOf()
    ) : Parcelable, AllCard()

    /**
     * Here more is a val, and there is no filter or visibility flag.
     */
    @Parcelize
    data class AllCardImpressedToYou(
        @SerializedName("more") val more: Boolean = false,
        @SerializedName("description") val description: String = "",
        @SerializedName("need_candy") val needCandy: Int = 0,
        @SerializedName("tooltip") val tooltip: String = "",
        @SerializedName("tooltips") val tooltipList: List<AllCardToolTip> = listOf(),
        @SerializedName("cards") val cards: ArrayList<AllCardToMeToYou> = arrayListOf()
    ) : Parcelable, AllCard()
}
