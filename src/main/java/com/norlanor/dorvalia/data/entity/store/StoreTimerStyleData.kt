/*
 * Holds timer text styling that Gson reads from snake_case JSON keys; every field is nullable, so
 * an absent key stays null.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreTimerStyleData(
    @SerializedName("font_size")
    val fontSize: Int?,
    @SerializedName("font_weight")
    val fontWeight: Int?,
    @SerializedName("letter_spacing")
    val letterSpacing: Int?,
    @SerializedName("text_color")
    val textColor: String?
)
