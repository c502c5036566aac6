/*
 * Gson-mapped check-in section of the playground; show is non-null, while description, badge flag
 * and label may be null.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundCheckinNow(
    @SerializedName("description") val description: String?,
    @SerializedName("is_badge") val isBadge: Boolean?,
    @SerializedName("label") val label: PlayGroundItemLabel?,
    @SerializedName("show") val show: Boolean
): PlayGround()
