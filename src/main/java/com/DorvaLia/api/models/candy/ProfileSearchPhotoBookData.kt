/*
 * Holds the one photobook profile search value read from JSON.
 */
package com.DorvaLia.api.models.candy

import com.google.gson.annotations.SerializedName

data class ProfileSearchPhotoBookData(
	@SerializedName("profile_search_photobook_profile")
	val profileSearchPhotobookProfile: Int
)
