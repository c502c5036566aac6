/*
 * Gson model of the whole reply: a code and a message beside the TogetherPostsData held under
 * data.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class TogetherPostsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: TogetherPostsData
)
