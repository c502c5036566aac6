package unnamed

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norlanor.presenter.main.component.ProfileStatusView

/**
 * The profile status's Facebook verification, confirmed in its dialog (ProfileVerificationDialogAction): a Facebook
 * log-in through the activity's result registry, whose token the status view model sends to the server.
 */
class ProfileStatusClickAction(private val view: ProfileStatusView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = ActivityUtils.findActivity(view.context) as? ComponentActivity ?: return
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = view.viewModel.verifyFacebook(result.accessToken.token)

            override fun onCancel() {}

            override fun onError(error: FacebookException) {}
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, listOf("public_profile"))
    }
}
