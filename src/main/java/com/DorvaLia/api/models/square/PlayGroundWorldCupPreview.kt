/*
 * Gson maps a JSON object with title, opposite_gender and url into this PlayGround subtype;
 * opposite_gender stays an Int.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class  PlayGroundWorldCupPreview(
    @SerializedName("title") val title: String,
    @SerializedName("opposite_gender") val isOppositeGender: Int,
    @SerializedName("url") val url: String
) : PlayGround()
