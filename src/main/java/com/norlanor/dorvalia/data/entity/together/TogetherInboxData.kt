/*
 * One page of TogetherPost items with lastId, which Gson fills from "next_id".
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class TogetherInboxData(
    @SerializedName("next_id")
    val lastId: Int,
    @SerializedName("posts")
    val posts: List<TogetherPost>
)
