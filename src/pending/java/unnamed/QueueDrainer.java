package unnamed;

/**
 * Never returns, so it needs a thread of its own.
 */
public final class QueueDrainer implements Runnable {
    public final EventDispatchQueue eventQueue;

    public QueueDrainer(EventDispatchQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    public final void run() {
        EventDispatchQueue eventQueue = this.eventQueue;
        // Drains the queue forever; an interrupt only restores the flag and draining continues.
        while (true) {
            try {
                while (true) {
                    // remove() can throw InterruptedException, so it waits for entries. Entries
                    // are dispatched one at a time on this thread.
                    eventQueue.dispatch((EventDispatchQueue.Entry) eventQueue.queue.remove());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
