/*
 * Holds one Int that Gson reads from the "sologram_profile" key.
 */
package com.norlanor.data.candy.entity

import com.google.gson.annotations.SerializedName

data class SologramCandyData(
    @SerializedName("sologram_profile") val sologramProfile: Int
)
