/*
 * Gson-mapped playground entry; each property reads its annotated JSON key.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * photos defaults to an empty list in Kotlin constructor calls.
 */
data class PlayGroundTongTong(
    @SerializedName("photos")
    val photos: ArrayList<String> = arrayListOf(),
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("url")
    val url: String
) : PlayGround()
