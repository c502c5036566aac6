/*
 * Holds five marker and card-list values read by Gson, and toMap returns them keyed by their JSON
 * names.
 */
package com.DorvaLia.api.models.candy

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class MarkerCandyData(
    @SerializedName("get_markerpeople")
    val markerPeople: Int,
    @SerializedName("get_location_marker_people")
    val locationMarkerPeople: Int,
    @SerializedName("get_cards_i_like")
    val iLike: Int,
    @SerializedName("get_cards_like_me")
    val likeMe: Int,
    @SerializedName("get_goodpeople")
    val goodPeople: Int
) : BaseModel() {
    /**
     * The keys match the SerializedName strings exactly, so renaming a JSON field means changing
     * both places; the result always has five entries.
     */
    fun toMap(): HashMap<String, Int> {
        return HashMap<String, Int>().apply {
            put("get_markerpeople", markerPeople)
            put("get_location_marker_people", locationMarkerPeople)
            put("get_cards_i_like", iLike)
            put("get_cards_like_me", likeMe)
            put("get_goodpeople", goodPeople)
        }
    }
}
