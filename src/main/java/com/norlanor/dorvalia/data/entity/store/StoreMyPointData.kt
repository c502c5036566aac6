/*
 * Gson fills this class with the store's point balance, its display label and an optional history
 * deeplink, using the SerializedName keys.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreMyPointData(
    @SerializedName("point")
    val point: Int,

    @SerializedName("point_label")
    val pointLabel: String?,

    @SerializedName("history_deeplink")
    val historyDeeplink: String?
)
