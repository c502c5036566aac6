/*
 * One recent entry: a thumbnail string plus a blur flag read from the "blur" key.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class IntroSummaryRecentList(
    @SerializedName("thumbnail")
    var thumbnail: String,
    @SerializedName("blur")
    var blur: Boolean
)
