/*
 * Gson model for a friends result: a Summary, a list of DataItem entries and cursor Paging, each
 * with an empty default.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.user.DataItem

data class Friends(
    @SerializedName("summary")
    val summary: Summary = Summary(),

    @SerializedName("data")
    val data: List<DataItem> = listOf(),

    @SerializedName("paging")
    val paging: Paging = Paging()
)
