/*
 * Gson model for one user in a people-around list, each property filled from the JSON key in its
 * SerializedName; distance and checkinTime arrive as strings, not numbers.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("checkin_time")
    val checkinTime: String,
    @SerializedName("did_open")
    val didOpen: Boolean,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("info")
    val info: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_icon")
    val statusIcon: String
)
