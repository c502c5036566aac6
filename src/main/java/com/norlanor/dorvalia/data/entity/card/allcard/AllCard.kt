/*
 * Models three card-list payloads that Gson decodes from JSON and that move between Android
 * components as Parcelable values. Both impressed variants share the paging flag, candy cost,
 * tooltip and card fields. The to-me variant adds an optional filter and a visibility flag, and
 * the interested variant holds Profile entries.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.profile.Profile
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, every subtype is declared here, so a when over an AllCard value can
 * be exhaustive without an else branch.
 */
sealed class AllCard {

  /**
   * Every parameter has a default, so Gson starts from these values for absent JSON fields.
   */
  @Parcelize
  data class AllCardImpressedToYou(
    @SerializedName("more") val more: Boolean = false,
    @SerializedName("description") val description: String = "",
    @SerializedName("need_candy") val needCandy: Int = 0,
    @SerializedName("tooltip") val tooltip: String = "",
    @SerializedName("tooltips") val tooltipList: List<AllCardToolTip> = listOf(),
    @SerializedName("cards") val cards: ArrayList<AllCardToMeToYou> = arrayListOf()
  ) : AllCard(), Parcelable

  /**
   * Here too, every parameter has a default, so Gson keeps these for absent JSON fields.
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
  ) : AllCard(), Parcelable

  /**
   * Unlike the impressed variants, the cards key here is read into Profile objects, and there is
   * no more flag or candy cost.
   */
  @Parcelize
  data class AllCardInterestedToMe(
    @SerializedName("tooltip") val tooltip: String = "",
    @SerializedName("tooltips") val tooltipList: List<AllCardToolTip> = listOf(),
    @SerializedName("cards") val interestedList: List<Profile> = listOf()
  ) : AllCard(), Parcelable
}
