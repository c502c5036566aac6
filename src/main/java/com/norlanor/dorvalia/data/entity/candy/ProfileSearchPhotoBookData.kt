/*
 * Gson model holding one integer read from the profile_search_photobook_profile key.
 */
package com.norlanor.dorvalia.data.entity.candy

import com.google.gson.annotations.SerializedName

data class ProfileSearchPhotoBookData(
  @SerializedName("profile_search_photobook_profile") val profileSearchPhotobookProfile: Int
)
