/*
 * User profile fields read by Gson, each with a default, plus a profile_status check against the
 * companion constants.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("idx") val idx: Int = -1,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("job") val job: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("profile_status") val profileStatus: String = PROFILE_STATUS_CHAT_PROFILE,
    @SerializedName("profile_candy") val profileCandy: Int = 5
) {
    /**
     * True only for free; chat_profile (the default), disabled or any other string gives false.
     */
    fun isProfileOpened(): Boolean {
        return profileStatus == PROFILE_STATUS_FREE
    }

    companion object {
        const val PROFILE_STATUS_CHAT_PROFILE = "chat_profile"
        const val PROFILE_STATUS_FREE = "free"
        const val PROFILE_STATUS_DISABLED = "disabled"
    }
}
