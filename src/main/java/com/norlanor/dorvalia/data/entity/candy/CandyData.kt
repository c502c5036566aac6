/*
 * Groups six feature-specific candy settings that Gson parses from one object; each field reads
 * one JSON key into its own model class.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class CandyData(
  @SerializedName("live") val liveCandyData: LiveCandyData,
  @SerializedName("marker") val markerCandyData: MarkerCandyData,
  @SerializedName("choice") val choiceCandyData: ChoiceCandyData,
  @SerializedName("chat_profile") val chatCandyData: ChatCandy,
  @SerializedName("sologram") val sologramData: SologramCandyData,
  @SerializedName("profile_search_photobook") val profileSearchPhotobookData: ProfileSearchPhotoBookData
) : BaseModel()
