/*
 * Holds a total count read from the "total_count" JSON key.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class Summary (
    @SerializedName("total_count")
    val totalCount: Int = 0
)
