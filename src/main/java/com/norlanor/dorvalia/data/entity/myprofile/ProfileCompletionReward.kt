/*
 * Holds the optional reward value, which stays null when the key is absent.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class ProfileCompletionReward(
    @SerializedName(value = "profile_completion_reward")
    val reward: Int? = null
)
