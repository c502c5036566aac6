package unnamed

import com.facebook.login.LoginManager
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity

/** With the contacts permission granted, the Facebook log-in asks for the friend list; FacebookLoginCallback gets its answer. */
class FacebookPermissionCallback(private val activity: BlockFriendsMainActivity) : PermissionHelper.Listener {
    override fun onResult(granted: Boolean) {
        if (granted) LoginManager.getInstance().logInWithReadPermissions(activity, listOf("user_friends"))
    }
}
