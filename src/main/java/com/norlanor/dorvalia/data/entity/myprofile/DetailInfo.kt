/*
 * Gson model of one profile detail entry with its idx, a maximum count, a title and its
 * selections; a missing key keeps its default.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class DetailInfo(
    @SerializedName(value = "idx")
    val idx: Int = 0,
    @SerializedName(value = "max_count")
    val maxCount: Int = 0,
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "selections")
    val selections: List<String>? = listOf()
) {
    /**
     * Fixed idx values for picking particular entries out of a detail info list.
     */
    companion object {
        const val CHARACTER_IDX = 2
        const val IDEAL_TYPE_IDX = 5
    }
}
