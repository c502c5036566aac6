/*
 * Gson model for one category entry, mapping snake_case JSON keys such as marker_idx and
 * icon_image_url onto camelCase properties; Gson can still leave these non-null types null when a
 * key is absent.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class CategoryItem(
  @SerializedName("marker_idx")
  val markerIdx: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("icon_image_url")
  val iconUrl: String,
  @SerializedName("marker_type")
  val markerType: Int,
  @SerializedName("candy_type")
  val candyType: String,
  @SerializedName("badge")
  val badge: String,
): BaseModel()
