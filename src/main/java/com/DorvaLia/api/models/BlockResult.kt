/*
 * Gson-mapped pair of a blocked user number and a visibility flag, read from JSON keys
 * blocked_user and visible.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class BlockResult(
    @SerializedName("blocked_user")
    val blockedUserNum: Int,
    @SerializedName("visible")
    val visible: Boolean
)
