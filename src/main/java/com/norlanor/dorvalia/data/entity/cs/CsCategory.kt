/*
 * Gson model of one category, with an integer "category_id" and its "label" text.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsCategory(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("label")
    val label: String
)
