/*
 * Dialog button listener that asks the feed holder's current item to block its user, passing the
 * item's feed index, user index and referTo value to onNeedBlockingUser on any button.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function3;

public final class BlockUserDialogListener implements DialogInterface.OnClickListener {
    public final SologramFeedHolder holder;

    public BlockUserDialogListener(SologramFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        SologramFeedHolder holder = this.holder;
        FeedRecyclerModel data = holder.data;
        // With no bound data or no blocking callback, the click does nothing.
        if (data != null) {
            Function3 onNeedBlockingUser = data.onNeedBlockingUser;
            if (onNeedBlockingUser != null) {
                onNeedBlockingUser.invoke(data.feedIdx, data.userIdx, data.referTo);
            }
        }
    }
}
