/*
 * Gson-mapped home tab with an identifier, a name and an integer badge, defaulting to empty
 * strings and zero.
 */
package com.norlanor.data.home.entity

import com.google.gson.annotations.SerializedName

data class HomeTab(
        @SerializedName("identifier") val identifier: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("badge") val badge: Int = 0
)
