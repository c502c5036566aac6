/*
 * Adapts a Retrofit callback for an access-token request into a (token, error) callback. A
 * successful body becomes an OAuthToken that is saved to storage before the callback runs, and
 * every failure path passes a null token with an error.
 */
package unnamed

import com.kakao.sdk.auth.model.AccessTokenResponse
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class TokenResponseCallback(
    private val callback: (OAuthToken?, Throwable?) -> Unit,
    private val refresher: KakaoTokenRefresher
) : Callback<AccessTokenResponse> {

    override fun onFailure(call: Call<AccessTokenResponse>, t: Throwable) {
        callback(null, t)
    }

    override fun onResponse(call: Call<AccessTokenResponse>, response: Response<AccessTokenResponse>) {
        if (response.isSuccessful) {
            // A successful response with an empty body is reported as a ClientError with cause
            // Unknown, and nothing is stored.
            val body = response.body() ?: return callback(
                null,
                ClientError(ClientErrorCause.Unknown, "No body")
            )
            val token = OAuthToken.fromResponse(body, null)
            refresher.tokenStore.manager.setTokenToStorage(token)
            callback(token, null)
        } else {
            val e = HttpException(response)
            callback(
                null,
                KakaoTokenRefresher.ErrorMapper.toAuthError(e)
            )
        }
    }

}
