/*
 * Pairs the posts list with a nullable last_id read from the same JSON object.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class TogetherPostsData(
    @SerializedName("last_id")
    val lastId: Int?,
    @SerializedName("posts")
    val posts: List<TogetherPost>
)
