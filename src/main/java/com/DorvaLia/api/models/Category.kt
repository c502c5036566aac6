/*
 * Gson model for a response whose "data" array is read into a list of category items.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class Category(
  @SerializedName("data")
  val categories: List<CategoryItem>,
): BaseModel()
