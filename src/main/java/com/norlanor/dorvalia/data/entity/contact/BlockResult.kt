/*
 * Gson model of a block response, read from the JSON keys "blocked_user" (an integer) and
 * "visible".
 */
package com.norlanor.dorvalia.data.entity.contact

import com.google.gson.annotations.SerializedName

data class BlockResult(
    @SerializedName("blocked_user") val blockedUserNum: Int,
    @SerializedName("visible") val visible: Boolean
)
