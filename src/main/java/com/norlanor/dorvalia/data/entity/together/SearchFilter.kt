/*
 * Current distance plus the list of distances offered for choice, both mapped by Gson.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class SearchFilter(
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("selectable_distances")
    val selectableDistances: List<Int>
)
