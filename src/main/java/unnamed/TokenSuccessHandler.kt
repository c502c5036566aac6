package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity
import io.reactivex.functions.Consumer

/** The Facebook token reached the server: the member's Facebook friends are blocked; the statuses reload. */
class TokenSuccessHandler(private val activity: BlockFriendsMainActivity) : Consumer<BaseModel> {
    override fun accept(result: BaseModel) {
        activity.toast(activity.getString(R.string.block_friends_success_by_facebook))
        activity.reload()
    }
}
