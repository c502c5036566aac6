/*
 * Holds an OAuth token that can be set, read back as nullable, or cleared.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken

public interface TokenHolder {
    public abstract fun setToken(oAuthToken: OAuthToken)

    public abstract fun clear()

    public abstract fun getToken(): OAuthToken?
}
