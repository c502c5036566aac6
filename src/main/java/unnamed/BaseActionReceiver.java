/*
 * Hands this receiver, cast to ActionReceiver, to the Hilt entry point's onActionReceived on the
 * first broadcast only; later broadcasts see the flag set and skip the lock entirely.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlanor.firebase.push.ActionReceiver;

import dagger.hilt.android.EntryPointAccessors;

/** Injects ActionReceiver from the application component once, on its first broadcast. */
public abstract class BaseActionReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // The second check under the lock stops two broadcasts that both read false from
                // injecting twice.
                if (!injected) {
                    EntryPointAccessors.fromApplication(context, ActionReceiverListener.class)
                            .onActionReceived((ActionReceiver) this);
                    // The flag is set after the call, so if injection throws, the next broadcast
                    // tries again.
                    injected = true;
                }
            }
        }
    }
}
