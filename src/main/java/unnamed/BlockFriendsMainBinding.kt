package unnamed

import android.widget.LinearLayout
import android.widget.TextView

/** The block-acquaintances screen's views (layout activity_block_friends_main), as the screen looks them up. */
class BlockFriendsMainBinding(
    val root: LinearLayout,
    val facebookButton: TextView,
    val facebookRegisterStatus: TextView,
    val phoneButton: TextView,
    val phoneRegisterStatus: TextView
)
