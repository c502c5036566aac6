/*
 * First-impression item with a photo, title, subtitle and url, all required strings.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundFirstImpression (
    @SerializedName("photo") val photo: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("url") val url: String
) : PlayGround()
