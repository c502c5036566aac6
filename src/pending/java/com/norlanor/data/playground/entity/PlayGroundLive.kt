/*
 * Gson-mapped live section; show is a non-nullable Boolean, while description, label and isBadge
 * may be null.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundLive(
    @SerializedName("description")val description: String?,
    @SerializedName("label")val label: PlayGroundItemLabel?,
    @SerializedName("show")val show: Boolean,
    @SerializedName("is_badge")val isBadge: Boolean?,
) : PlayGround()
