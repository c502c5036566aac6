package unnamed;

/**
 * Calls f(false) on the captured controller when run.
 */
public final class HideControllerRunnable implements Runnable {
    public final androidx.media3.ui.b controller;

    public HideControllerRunnable(androidx.media3.ui.b controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.f(false);
    }
}
