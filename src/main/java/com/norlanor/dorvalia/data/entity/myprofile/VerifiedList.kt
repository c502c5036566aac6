/*
 * Groups the Verified state of three items that Gson reads from JSON.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other two, a missing facebook key yields isVisible true with isVerified false.
 */
data class VerifiedList(
    @SerializedName("realname")
    val realname: Verified = Verified(),
    @SerializedName("facebook")
    val facebook: Verified = Verified(isVisible = true),
    @SerializedName("workplace")
    val workplace: Verified = Verified()
)
