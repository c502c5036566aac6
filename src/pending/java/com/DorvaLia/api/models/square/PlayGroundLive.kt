/*
 * Gson-mapped PlayGround variant for a live section, with an optional description, label and badge
 * flag plus a required show flag.
 */
package com.DorvaLia.api.models.square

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
