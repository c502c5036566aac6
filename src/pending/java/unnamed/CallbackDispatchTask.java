/*
 * Runnable that delivers one value to one listener while holding the dispatcher's lock, then
 * removes that listener; once no listeners remain, it shuts down the dispatcher's executor and
 * clears it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class CallbackDispatchTask implements Runnable {
    public final ListenerDispatcher.Registration entry;
    public final ListenerDispatcher owner;
    public final ListenerDispatcher.Listener listener;
    public final Object value;

    @Override
    public final void run() {
        synchronized (this.owner) {
            // Delivery and removal happen only while the registration's state is 0; any other
            // state skips both.
            if (this.entry.state == 0) {
                try {
                    this.listener.onValue(this.value);
                } finally {
                    this.owner.listeners.remove(this.listener);
                    if (this.owner.listeners.isEmpty()) {
                        ExecutorService executorService = this.owner.executor;
                        executorService.shutdown();
                        this.owner.executor = null;
                    }
                }
            }
        }
    }

    public CallbackDispatchTask(ListenerDispatcher owner, ListenerDispatcher.Registration entry, ListenerDispatcher.Listener listener, Object value) {
        this.owner = owner;
        this.entry = entry;
        this.listener = listener;
        this.value = value;
    }
}
