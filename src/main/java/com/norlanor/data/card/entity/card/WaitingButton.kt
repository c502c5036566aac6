/*
 * Carries a button's icon, title and url strings from JSON, each defaulting to empty, and can
 * travel in a Parcel.
 */
package com.norlanor.data.card.entity.card

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaitingButton(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = ""
) : BaseModel()
