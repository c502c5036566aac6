/*
 * Pairs a name with a string id from JSON, both empty by default.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName(value = "name") val name: String = "",
    @SerializedName(value = "id") val id: String = ""
)
