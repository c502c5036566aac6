package unnamed;

import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockFriendsErrorHandler implements Function1 {
    public BlockFriendsErrorHandler(BlockFriendsMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable)obj;
        BlockFriendsMainActivity blockFriendsMainActivity = this.activity;
        blockFriendsMainActivity.toast(blockFriendsMainActivity.getString(com.DorvaLia.R.string.block_friends_by_facebook_error));
        return Unit.INSTANCE;
    }

    public final BlockFriendsMainActivity activity;
}
