// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-*, served only from Kakao's own repository, not Maven Central). A signed-in user's tokens; fromResponse turns a token answer into
// one, keeping what the answer leaves out (a refresh token, scopes) from the previous token.
package com.kakao.sdk.auth.model

import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.util.Date

data class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date?,
    val idToken: String? = null,
    val scopes: List<String>? = null,
) {
    companion object {
        fun fromResponse(response: AccessTokenResponse, oldToken: OAuthToken? = null): OAuthToken {
            val now = System.currentTimeMillis()
            return OAuthToken(
                accessToken = response.accessToken,
                accessTokenExpiresAt = Date(now + response.expiresIn * 1000),
                refreshToken = response.refreshToken ?: oldToken?.refreshToken
                    ?: throw ClientError(ClientErrorCause.TokenNotFound, "Refresh token not found in the response."),
                refreshTokenExpiresAt = response.refreshTokenExpiresIn?.let { Date(now + it * 1000) }
                    ?: oldToken?.refreshTokenExpiresAt,
                idToken = response.idToken,
                scopes = response.scope?.split(" ") ?: oldToken?.scopes,
            )
        }
    }
}
