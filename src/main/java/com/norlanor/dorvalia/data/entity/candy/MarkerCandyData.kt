/*
 * Gson model of five marker and card-list candy counts, with toMap turning them back into
 * key/value pairs that use the JSON key names.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

import java.util.HashMap

data class MarkerCandyData(
  @SerializedName("get_markerpeople") val markerPeople: Int,
  @SerializedName("get_location_marker_people") val locationMarkerPeople: Int,
  @SerializedName("get_cards_i_like") val iLike: Int,
  @SerializedName("get_cards_like_me") val likeMe: Int,
  @SerializedName("get_goodpeople") val goodPeople: Int
) : BaseModel() {
  /**
   * Each key repeats its field's SerializedName, and each call returns a new HashMap, so key
   * iteration order is not the order of the put calls.
   */
  fun toMap(): HashMap<String, Int> {
    val map = HashMap<String, Int>()
    map.apply {
      put("get_markerpeople", markerPeople)

      put("get_location_marker_people", locationMarkerPeople)

      put("get_cards_i_like", iLike)
      put("get_cards_like_me", likeMe)
      put("get_goodpeople", goodPeople)
    }

    return map
  }
}
