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
        // Drains the queue forever; an interrupt is ignored and draining continues. The flag is
        // not set again, as that would make every following remove() throw at once.
        while (true) {
            try {
                while (true) {
                    // remove() can throw InterruptedException, so it waits for entries. Entries
                    // are dispatched one at a time on this thread.
                    eventQueue.dispatch((EventDispatchQueue.Entry) eventQueue.queue.remove());
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
