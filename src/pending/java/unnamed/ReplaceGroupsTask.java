/*
 * Computes a RecyclerView DiffUtil result off the main thread from the group loader's callback. On
 * the main thread it then swaps the owner's groups into the adapter, dispatches the diff and
 * notifies an optional listener. Owner and listener are held weakly so a pending task does not
 * keep them reachable, and a request id keeps a stale diff from being applied.
 */
package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ReplaceGroupsTask extends AsyncTask<Void, Void, androidx.recyclerview.widget.DiffUtil.DiffResult> {
    public final GroupLoader loader;
    public final WeakReference<ReplaceListener> listenerRef;
    public final WeakReference<GroupsOwner> ownerRef;
    public final int requestId;
    public Exception exception = null;
    public final boolean refresh;

    public ReplaceGroupsTask(GroupsOwner owner, GroupLoader loader, int requestId, boolean refresh, ReplaceListener listener) {
        this.loader = loader;
        this.ownerRef = new WeakReference<>(owner);
        this.requestId = requestId;
        this.refresh = refresh;
        if (listener != null) {
            this.listenerRef = new WeakReference<>(listener);
        } else {
            this.listenerRef = null;
        }
    }

    @Override
    public final androidx.recyclerview.widget.DiffUtil.DiffResult doInBackground(Void[] params) {
        try {
            // The refresh flag is passed as DiffUtil's detectMoves argument.
            return androidx.recyclerview.widget.DiffUtil.calculateDiff(this.loader, this.refresh);
        } catch (Exception e) {
            // The exception is kept in a field because this method runs on a worker thread.
            // onPostExecute rethrows it on the main thread, wrapped in a RuntimeException.
            this.exception = e;
            return null;
        }
    }

    @Override
    public final void onPostExecute(androidx.recyclerview.widget.DiffUtil.DiffResult result) {
        if (this.exception == null) {
            GroupsOwner owner = this.ownerRef.get();
            if (result != null && owner != null) {
                GroupsOwner.Adapter adapter = owner.adapter;
                // A diff is applied only while its request id still matches the owner's current
                // id. A late result from an older request is dropped without notice, as are
                // results that arrive after the owner has been collected.
                if (this.requestId == owner.currentRequestId) {
                    List list = owner.groups;
                    // The new groups are set before dispatchUpdatesTo, so the insert, remove and
                    // change notifications that the diff sends describe data the adapter already
                    // holds.
                    adapter.owner.setNewGroups(list);
                    result.dispatchUpdatesTo(adapter);
                    WeakReference<ReplaceListener> weakReference = this.listenerRef;
                    if (weakReference != null && weakReference.get() != null) {
                        this.listenerRef.get().onReplaced();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Any failure from the background step surfaces here, even when the owner is already gone.
        throw new RuntimeException(this.exception);
    }
}
