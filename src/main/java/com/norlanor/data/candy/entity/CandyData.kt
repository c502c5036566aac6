/*
 * Groups six per-feature sections, each read by Gson from its own nested JSON object; the property
 * names differ from the keys, so only the SerializedName strings decide which key fills each
 * property.
 */
package com.norlanor.data.candy.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class CandyData(
    @SerializedName("live") val liveCandyData: LiveCandyData,
    @SerializedName("marker") val markerCandyData: MarkerCandyData,
    @SerializedName("choice") val choiceCandyData: ChoiceCandyData,
    @SerializedName("chat_profile") val chatCandyData: ChatCandy,
    @SerializedName("sologram") val sologramData: SologramCandyData,
    @SerializedName("profile_search_photobook") val profileSearchPhotobookData: ProfileSearchPhotoBookData
) : BaseModel()
