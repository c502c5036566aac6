/*
 * Gson model of a "guide" string together with its list of CsCategory entries.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsCategories(
    @SerializedName("guide")
    val guide: String,
    @SerializedName("categories")
    val categories: List<CsCategory>
)
