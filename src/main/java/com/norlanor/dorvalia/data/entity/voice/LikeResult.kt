/*
 * Gson response body holding the updated like count, read from the like_count_text key.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class LikeResult(
    @SerializedName("like_count_text")
    val updatedLikeCount: Int
)
