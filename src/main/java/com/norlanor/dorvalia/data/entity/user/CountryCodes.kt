/*
 * Gson model of a country list plus the index selected by default. That index is 82 unless the
 * response supplies one.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

data class CountryCodes(
    @SerializedName("country_codes")
    val countryCodes: List<CountryInfo> = listOf(),
    @SerializedName("default_index")
    val defaultIndex: Int = 82,
)
