/*
 * Base broadcast receiver that injects its dependencies through a Hilt entry point when the first
 * broadcast arrives. It uses double-checked locking on a volatile flag, so concurrent deliveries
 * inject only once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlanor.receiver.RemindAlarmReceiver;

import dagger.hilt.android.EntryPointAccessors;

public abstract class RemindAlarmReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    // Injects the receiver once, on the first delivered broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        if ( !injected ) {
            synchronized (lock) {
                if ( !injected ) {
                    EntryPointAccessors.fromApplication(context, ReceiverComponent.class)
                            .injectRemindAlarmReceiver((RemindAlarmReceiver) this);
                    injected = true;

                }
            }
            return;
        }

    }

}
