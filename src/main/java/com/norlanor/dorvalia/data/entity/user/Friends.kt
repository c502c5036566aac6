/*
 * Groups a friend list into nested Gson objects: a Summary, the DataItem entries and Paging
 * details.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Friends(
    @SerializedName("summary")
    val summary: Summary = Summary(),
    @SerializedName("data")
    val data: List<DataItem> = emptyList(),
    @SerializedName("paging")
    val paging: Paging = Paging()
)
