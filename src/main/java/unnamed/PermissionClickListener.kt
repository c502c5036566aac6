package unnamed

import android.view.View
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity

/** A tap asks for [permissions] through the screen's permission helper and hands the answer to [listener]. */
class PermissionClickListener(
    private val activity: BlockFriendsMainActivity,
    private val permissions: Array<String>,
    private val listener: PermissionHelper.Listener
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.permissionHelper.request(listener, null, permissions)
    }
}
