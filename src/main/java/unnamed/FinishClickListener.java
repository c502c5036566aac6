/*
 * Click listener that finishes the block-friends contact activity it was built with; every click
 * closes that screen, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final BlockFriendsContactActivity activity;

    public FinishClickListener(BlockFriendsContactActivity blockFriendsContactActivity) {
        this.activity = blockFriendsContactActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
