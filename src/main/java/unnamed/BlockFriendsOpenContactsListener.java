/*
 * Click listener on the block-friends main screen that opens the contact screen for a result with
 * request code 34, so the reply comes back to that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;

public final class BlockFriendsOpenContactsListener implements View.OnClickListener {
    public final BlockFriendsMainActivity activity;

    public BlockFriendsOpenContactsListener(BlockFriendsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, BlockFriendsContactActivity.class), 34);
    }
}
