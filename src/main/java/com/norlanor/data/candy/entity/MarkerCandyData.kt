/*
 * Carries five Int values for marker and card lists, parsed by Gson, and can rebuild them as a
 * key-value map.
 */
package com.norlanor.data.candy.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class MarkerCandyData(
    @SerializedName("get_markerpeople") val markerPeople: Int,
    @SerializedName("get_location_marker_people") val locationMarkerPeople: Int,
    @SerializedName("get_cards_i_like") val iLike: Int,
    @SerializedName("get_cards_like_me") val likeMe: Int,
    @SerializedName("get_goodpeople") val goodPeople: Int
) : BaseModel() {
    /**
     * Each key repeats its field's SerializedName string, so the map mirrors the incoming JSON
     * object. A new HashMap is returned on every call.
     */
    fun toMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["get_markerpeople"] = markerPeople
        map["get_location_marker_people"] = locationMarkerPeople
        map["get_cards_i_like"] = iLike
        map["get_cards_like_me"] = likeMe
        map["get_goodpeople"] = goodPeople
        return map
    }

}
