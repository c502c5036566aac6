/*
 * Holds six color strings for candy items, as a normal set and a recommended set that each cover
 * badge, text and background.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreCandyColorsData(
    @SerializedName("normal_badge") val normalBadge: String?,
    @SerializedName("normal_text") val normalText: String?,
    @SerializedName("normal_background") val normalBackground: String?,
    @SerializedName("recommended_badge") val recommendedBadge: String?,
    @SerializedName("recommended_text") val recommendedText: String?,
    @SerializedName("recommended_background") val recommendedBackground: String?
)
