/*
 * Check-in item; only show is required, while description, badge flag and label may be null.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundCheckinNow (
    @SerializedName("description") val description: String?,
    @SerializedName("is_badge") val isBadge: Boolean?,
    @SerializedName("label") val label: PlayGroundItemLabel?,
    @SerializedName("show") val show: Boolean
) : PlayGround()
