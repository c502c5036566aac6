/*
 * When run, resets the presenter's view if a view is still set. With a null view it does nothing,
 * whatever the message holds.
 */
package unnamed;

public final class DelayedDismissRunnable implements Runnable {
    public final Presenter presenter;
    public final String message;

    public DelayedDismissRunnable(Presenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            if (message != null && !message.isEmpty()) {
                presenter.view.reset();
                return;
            }
        }
        // A null or empty message reaches this point, and it ends in the same reset as the branch
        // above.
        if (presenter.view != null) {
            presenter.view.reset();
        }
    }
}
