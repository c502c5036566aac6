/*
 * Holds the single sologram profile value that Gson reads from JSON.
 */
package com.DorvaLia.api.models.candy

import com.google.gson.annotations.SerializedName

data class SologramCandyData(
	@SerializedName("sologram_profile")
	val sologramProfile: Int
)
