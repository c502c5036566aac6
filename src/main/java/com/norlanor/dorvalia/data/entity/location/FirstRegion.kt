/*
 * Gson-mapped top tier of the region tree, carrying a country code and a depth that defaults to 1,
 * with SecondRegion entries as its children.
 */
package com.norlanor.dorvalia.data.entity.location

import com.google.gson.annotations.SerializedName

data class FirstRegion(
    @SerializedName("id") override val id: Int? = null,
    @SerializedName("name") override val name: String = "",
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("children") override val children: List<SecondRegion> = emptyList(),
    @SerializedName("depth") val depth: Int = 1
) : ParentRegion<SecondRegion>
