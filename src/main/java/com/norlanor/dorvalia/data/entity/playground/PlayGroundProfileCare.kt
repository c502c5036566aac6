/*
 * One profile-care banner, used for both the profile_care and profile_care_v2 sections.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundProfileCare(
    @SerializedName("type")
    val type: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("photos")
    val photos: ArrayList<String> = arrayListOf(),
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String,
    var version: PlaygroundBannerVersion = PlaygroundBannerVersion.SECOND
) : PlayGround()
