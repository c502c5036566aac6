/*
 * Holds the updated like count that Gson reads from the like_count_text key.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class LikeResult(
    @SerializedName("like_count_text")
    val updatedLikeCount: Int
)
