/*
 * Holds one Int read from the "profile_search_photobook_profile" JSON key.
 */
package com.norlanor.data.candy.entity

import com.google.gson.annotations.SerializedName

data class ProfileSearchPhotoBookData(
    @SerializedName("profile_search_photobook_profile") val profileSearchPhotobookProfile: Int
)
