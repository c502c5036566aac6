/*
 * Gson model of one country entry with code, name and icon strings. All fields have defaults,
 * which gives a no-arg constructor.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class CountryInfo(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("icon")
    val icon: String = "",
)
