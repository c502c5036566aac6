package unnamed

import android.app.Activity
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.norlanor.auth.OAuthCancelException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Facebook log-in for the login home: the screen hands its activity results to
 * [facebookCallbackManager]; a finished log-in leaves the access token, the user's id and the e-mail
 * the user shares (Graph API's "me", by the "email" permission) for the sign-up.
 */
class FacebookLoginSource(private val activity: Activity) {
    val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    var token: String? = null
    var email: String? = null
    var id: String? = null

    /** The access token of a finished log-in; a cancelled one throws OAuthCancelException, a failed one its error. */
    suspend fun awaitAccessToken(): String = suspendCancellableCoroutine { cont ->
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                token = result.accessToken.token
                id = result.accessToken.userId
                GraphRequest.newMeRequest(result.accessToken) { me, _ ->
                    email = me?.optString("email")?.ifEmpty { null }
                    if (cont.isActive) cont.resume(result.accessToken.token)
                }.apply { parameters = Bundle().apply { putString("fields", "id,email") } }.executeAsync()
            }

            override fun onCancel() {
                if (cont.isActive) cont.resumeWithException(OAuthCancelException())
            }

            override fun onError(error: FacebookException) {
                if (cont.isActive) cont.resumeWithException(error)
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }
}
