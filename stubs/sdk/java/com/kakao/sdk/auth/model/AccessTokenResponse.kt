// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). The token answer of Kakao's OAuth server.
package com.kakao.sdk.auth.model

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("scope") val scope: String?,
)
