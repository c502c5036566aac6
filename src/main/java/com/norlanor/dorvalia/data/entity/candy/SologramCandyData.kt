/*
 * Gson model carrying one integer parsed from the sologram_profile JSON key.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName

data class SologramCandyData(
  @SerializedName("sologram_profile") val sologramProfile: Int
)
