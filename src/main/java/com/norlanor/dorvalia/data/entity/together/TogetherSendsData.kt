package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

/** One page of the "let's do it together" requests sent to a post; lastId is the next page's cursor (0: none left). */
data class TogetherSendsData(
    @SerializedName("next_id")
    val lastId: Int,
    @SerializedName("sends")
    val sends: List<TogetherSend>
)
