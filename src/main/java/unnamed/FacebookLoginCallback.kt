/*
 * Handles the three outcomes of a Facebook login for BlockFriendsMainActivity. Cancel and success
 * both call sendEmailCode on the activity's userRxRepository, passing null or the access token,
 * and add the subscription to the activity's compositeDisposable; an error only shows a toast.
 */
package unnamed

import com.DorvaLia.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class FacebookLoginCallback(val activity: BlockFriendsMainActivity): FacebookCallback<LoginResult> {
    /**
     * On cancel the request still goes out with a null token, and a successful result just hides
     * the loading dialog.
     */
    override fun onCancel() {
        activity.userRxRepository
            .sendEmailCode(null)
            .subscribe(Consumer { activity.hideLoadingDialog() }, BlockFriendsErrorHandler(activity))
            .addTo(activity.compositeDisposable)
    }

    override fun onError(exception: FacebookException) {
        activity.toast(activity.getString(R.string.block_friends_by_facebook_error))
    }

    override fun onSuccess(result: LoginResult) {
        activity.userRxRepository
            .sendEmailCode(result.accessToken.token)
            .subscribe(
                TokenSuccessHandler(activity),
                BlockFriendsErrorHandler(activity))
            .addTo(activity.compositeDisposable)
    }
}
