/*
 * Holds an event label and a ratio label for a candy product, and both are non-null strings.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreEventData(
    @SerializedName("label") val label: String,
    @SerializedName("ratio_label") val ratioLabel: String
)
