/*
 * Each time it runs, it decrements a shared counter under the holder's lock, and does nothing once
 * the holder is cancelled. The run that brings the counter to exactly zero completes the holder. A
 * run that takes it below zero records an IllegalStateException as the failure instead.
 */
package unnamed;

public final class CountdownTask implements Runnable {
    public final CountdownHolder holder;

    public CountdownTask(CountdownHolder countdownHolder) {
        this.holder = countdownHolder;
    }

    @Override
    public final void run() {
        CountdownHolder countdownHolder = this.holder;
        synchronized (countdownHolder.lock) {
            if (countdownHolder.cancelled) {
                return;
            }

            long l = countdownHolder.remaining - 1;
            countdownHolder.remaining = l;

            // For example, remaining 3 becomes 2 and the run returns, so only the run that lands
            // on 0 completes the holder.
            if (l > 0) {
                return;
            }

            if (l < 0) {
                IllegalStateException illegalStateException = new IllegalStateException();
                // Java monitors are reentrant, so taking the same lock again here does not block.
                synchronized (countdownHolder.lock) {
                    countdownHolder.failure = illegalStateException;
                }

            } else {
                countdownHolder.complete();
            }
        }
    }
}
