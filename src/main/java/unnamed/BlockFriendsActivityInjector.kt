package unnamed

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity

/** What the activity component does for the block-acquaintances screens (they cast it to this). */
interface BlockFriendsActivityInjector {
    fun injectBlockFriendsMainActivity(blockFriendsMainActivity: BlockFriendsMainActivity)

    fun injectBlockFriendsContactActivity(blockFriendsContactActivity: BlockFriendsContactActivity)
}
