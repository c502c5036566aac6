/*
 * Gson-mapped payload holding a location id, which defaults to -1 when absent.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class FindAddress(
    @SerializedName("location_id") val locationId: Int = -1
)
