package com.norlanor.dorvalia.data.entity.onboarding

import com.google.gson.annotations.SerializedName

/** Replies of OnboardingApi. */
class OnBoardingEntity {
    /** The last signed-in account of this device, offered for a one-tap login again. */
    data class ReLoginUser(
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("sns_type") val snsType: String? = null,
        @SerializedName("profile_image") val profileImage: String? = null
    )

    /** The user token that a re-login gives. */
    data class DoReLogin(
        @SerializedName("token") val token: String? = null
    )

    /** The login home's look: its background and whether the terms are shown first. */
    data class OnBoarding(
        @SerializedName("is_show_terms") val isShowTerms: Boolean = false,
        @SerializedName("background") val background: Background = Background()
    )

    data class Background(
        @SerializedName("type") val type: String = "",
        @SerializedName("url") val url: String = ""
    ) {
        fun isImage(): Boolean = type == "image"
    }
}
