/*
 * A broadcast receiver that, on any intent, wakes the controller's TimedWaiter. Under the waiter's
 * lock it sets delayMillis to 1000 and signals one thread waiting on the condition.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.ReentrantLock;

public final class ConditionSignalReceiver extends BroadcastReceiver {
    public final WakeupController controller;

    public ConditionSignalReceiver(WakeupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TimedWaiter waiter = this.controller.waiter;
        ReentrantLock reentrantLock = waiter.lock;
        // Condition.signal requires holding the owning lock. Holding it also makes the new delay
        // visible to the woken thread.
        reentrantLock.lock();
        try {
            waiter.delayMillis = 1000L;
            waiter.condition.signal();
        } finally {
            reentrantLock.unlock();
        }
    }
}
