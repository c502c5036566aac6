/*
 * Builds an OAuth authorization URL with a PKCE S256 challenge and hands it, together with a
 * result receiver holding the caller's callback, to the SDK's handler activity. Its values come
 * from the injected app, context and approval-type objects, which default to the SDK's shared
 * values. The companion supplies a shared lazy instance and a random state string for callers to
 * pass in.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.kakao.sdk.auth.`AuthCodeClient$resultReceiver$1`
import com.kakao.sdk.auth.AuthCodeHandlerActivity
import com.kakao.sdk.common.model.ApplicationInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ContextInfo
import java.security.MessageDigest
import java.util.UUID

class AuthorizeLauncher(
    val authService: AuthService = AuthService.instance,
    val appInfo: ApplicationInfo = KakaoSdk.applicationContextInfo,
    val contextInfo: ContextInfo = KakaoSdk.applicationContextInfo,
    val approvalType: ApprovalType = KakaoSdk.approvalType
) {

    fun launchAuthorize(
        context: Context,
        scope: List<String>? = null,
        agt: String? = null,
        state: String,
        callback: (String?, Throwable?) -> Unit
    ) {
        val hosts = KakaoSdk.hosts
        val clientId = appInfo.d()
        val redirectUri = appInfo.a()
        val ka = contextInfo.c()
        val approval = approvalType.a()

        // The challenge is the SHA-256 of state in URL-safe Base64 without padding or line wraps,
        // so 32 bytes become 43 characters.
        val codeChallenge = MessageDigest.getInstance("SHA-256")
            .digest(state.toByteArray())
            .let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING) }
        val codeMethod = "S256"

        val baseUri = Uri.Builder().scheme("https").authority(hosts.b()).path("oauth/authorize")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("response_type", "code")

        // A null agt or approval value leaves that parameter out.
        agt?.let { baseUri.appendQueryParameter("agt", it) }
        // An empty scope list is treated like null; otherwise ["a","b"] becomes "a,b".
        scope?.takeIf { it.isNotEmpty() }?.let { baseUri.appendQueryParameter("scope", it.joinToString(",")) }
        approval?.let { baseUri.appendQueryParameter("approval_type", it) }
        baseUri.appendQueryParameter("code_challenge", codeChallenge)
        baseUri.appendQueryParameter("code_challenge_method", codeMethod)

        val fullAuthorizeUri = baseUri
            .appendQueryParameter("ka", ka)
            .build()
        SdkLogger.info(fullAuthorizeUri)

        try {
            val receiver = `AuthCodeClient$resultReceiver$1`()
            receiver.b = callback
            val bundle = Bundle().apply {
                putParcelable("key.result.receiver", receiver)
                putParcelable("key.full_authorize_uri", fullAuthorizeUri)
                putString("key.redirect_uri", appInfo.a())
            }
            // NEW_TASK lets this start from a non-Activity context, such as the application
            // context.
            val intent = Intent(context, AuthCodeHandlerActivity::class.java)
                .putExtra("key.bundle", bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        } catch (e: Throwable) {
            SdkLogger.error(e)
            callback(null, e)
        }
    }

    companion object {
        val instance by lazy(AuthorizeLauncherFactory)

        /**
         * Hashes a random UUID with SHA-512 and encodes it in standard Base64 without padding, so
         * 64 bytes give 86 characters.
         */
        fun generateState(): String {
            val digest = MessageDigest.getInstance("SHA-512")
            val uuid = UUID.randomUUID().toString()
            val shaResult = digest.digest(uuid.toByteArray())
            return Base64.encodeToString(shaResult, Base64.NO_WRAP or Base64.NO_PADDING)
        }
    }
}
