/*
 * Holds a total count read from the total_count key, defaulting to 0.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class Summary(
        @SerializedName("total_count") val totalCount: Int = 0
)
