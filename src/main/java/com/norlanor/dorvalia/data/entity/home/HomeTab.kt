/*
 * Holds one home tab parsed by Gson; every property has a default, so absent JSON keys keep those
 * values.
 */
package com.norlanor.dorvalia.data.entity.home

import com.google.gson.annotations.SerializedName

data class HomeTab(
    @SerializedName("identifier") val identifier: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("badge") val badge: Int = 0,
    @SerializedName("new_badge") val isNew: Boolean = false,
    val isSelected: Boolean = false
)
