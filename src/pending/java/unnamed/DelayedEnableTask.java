/*
 * When run, this task turns its target back on by calling setEnabled(true).
 */
package unnamed;

public final class DelayedEnableTask implements Runnable {
    public final EnableTarget target;

    public DelayedEnableTask(EnableTarget owner) {
        this.target = owner;
    }

    @Override
    public final void run() {
        this.target.setEnabled(true);
    }
}
