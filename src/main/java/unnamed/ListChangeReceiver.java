/*
 * Refreshes a fragment's list from broadcasts. "action_list_change" makes the fragment request new
 * data, and "ACTION_LIST_NOTIFICATION" redraws the rows it already has. Both react only once the
 * fragment has an adapter, and any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ListChangeReceiver extends BroadcastReceiver {
    public final NStationFragment host;

    public ListChangeReceiver(NStationFragment host) { this.host = host; }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These getClass calls act as null checks and throw NullPointerException if either
        // argument is null.
        context.getClass();
        intent.getClass();

        final String action = intent.getAction();
        if (Intrinsics.areEqual(action, "action_list_change")) {
            RecyclerView.Adapter adapter = host.adapter;
            if (adapter != null) {
                host.requestData();
            }
        } else if (Intrinsics.areEqual(action, "ACTION_LIST_NOTIFICATION"))  {
            RecyclerView.Adapter adapter2 = host.adapter;
            if (adapter2 != null)
                adapter2.notifyDataSetChanged();
        }
    }
}
