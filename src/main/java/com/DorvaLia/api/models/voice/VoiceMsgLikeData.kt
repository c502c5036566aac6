/*
 * Gson-mapped wrapper around a single like count read from my_like_count.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class VoiceMsgLikeData (
    @SerializedName("my_like_count")
    val likeCount: Int
)
