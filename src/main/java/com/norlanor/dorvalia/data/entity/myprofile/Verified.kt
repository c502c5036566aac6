/*
 * Holds the visibility and verification state of one item, both false when their keys are missing.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class Verified(
    @SerializedName("is_visible")
    val isVisible: Boolean = false,
    @SerializedName("is_verified")
    val isVerified: Boolean = false
)
