/*
 * Packages a single time-bar call as a Runnable so it can be handed to code that runs tasks later;
 * it keeps no other state.
 */
package unnamed;

/**
 * Calls stopScrubbing(false) on the captured controller when run.
 */
public final class HideControllerRunnable implements Runnable {
    public final androidx.media3.ui.DefaultTimeBar controller;

    public HideControllerRunnable(androidx.media3.ui.DefaultTimeBar controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.stopScrubbing(false);
    }
}
