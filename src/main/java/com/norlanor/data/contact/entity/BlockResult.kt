/*
 * Maps the blocked_user and visible JSON keys to an int and a boolean.
 */
package com.norlanor.data.contact.entity

import com.google.gson.annotations.SerializedName

data class BlockResult(
    @SerializedName("blocked_user") val blockedUserNum: Int,
    @SerializedName("visible") val visible: Boolean
)
