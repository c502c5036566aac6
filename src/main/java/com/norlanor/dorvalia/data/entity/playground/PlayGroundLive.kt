/*
 * Live section data; show is non-nullable and reads false when Gson finds no show key, while
 * isBadge stays null.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundLive(
    @SerializedName("description")
    val description: String?,
    @SerializedName("label")
    val label: PlayGroundItemLabel?,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("is_badge")
    val isBadge: Boolean?
) : PlayGround()
