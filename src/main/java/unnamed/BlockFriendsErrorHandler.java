/*
 * RxJava error consumer that ignores the Throwable it receives and shows the activity's localized
 * block-friends-by-Facebook error string as a toast.
 */
package unnamed;

import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;
import io.reactivex.functions.Consumer;

public final class BlockFriendsErrorHandler implements Consumer<Throwable> {
    public BlockFriendsErrorHandler(BlockFriendsMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable error) {
        BlockFriendsMainActivity blockFriendsMainActivity = this.activity;
        blockFriendsMainActivity.toast(blockFriendsMainActivity.getString(com.DorvaLia.R.string.block_friends_by_facebook_error));
    }

    public final BlockFriendsMainActivity activity;
}
