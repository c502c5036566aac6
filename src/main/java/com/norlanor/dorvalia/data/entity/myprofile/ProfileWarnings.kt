/*
 * Holds warning flags that Gson reads from snake_case keys such as myintro and base_infos.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves its flag false and baseInfos empty.
 */
data class ProfileWarnings(
        @SerializedName("admin")
        val admin: Boolean = false,
        @SerializedName("duplication")
        val duplication: Boolean = false,
        @SerializedName("couple")
        val couple: Boolean = false,
        @SerializedName("photo")
        val photo: Boolean = false,
        @SerializedName("myintro")
        val myIntro: Boolean = false,
        @SerializedName("base_infos")
        val baseInfos: List<String> = listOf()
)
