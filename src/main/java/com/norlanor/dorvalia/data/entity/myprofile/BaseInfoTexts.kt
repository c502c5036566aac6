/*
 * Gson model holding String fields for profile attributes, each defaulting to an empty string.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so BaseInfoTexts() needs no arguments, which lets BaseInfos use
 * it as the default for texts.
 */
data class BaseInfoTexts(
    @SerializedName("age") val age: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("body_type") val bodyType: String = "",
    @SerializedName("style") val style: String = "",
    @SerializedName("religion") val religion: String = "",
    @SerializedName("smoking") val smoking: String = "",
    @SerializedName("drinking") val drinking: String = ""
)
