/*
 * Groups the candy values by feature, and Gson reads each group from its own JSON key into a
 * nested model.
 */
package com.DorvaLia.api.models.candy

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class CandyData(
    @SerializedName("live")
    val liveCandyData: LiveCandyData,
    @SerializedName("marker")
    val markerCandyData: MarkerCandyData,
    @SerializedName("choice")
    val choiceCandyData: ChoiceCandyData,
	@SerializedName("chat_profile")
	val chatCandyData: ChatCandy,
	@SerializedName("sologram")
	val sologramData: SologramCandyData,
	@SerializedName("profile_search_photobook")
	val profileSearchPhotobookData: ProfileSearchPhotoBookData
) : BaseModel()
