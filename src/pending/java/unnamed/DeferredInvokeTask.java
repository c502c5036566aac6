/*
 * When run, this task sets the held controller's state to 2, so posting the task delays that
 * change until the task runs.
 */
package unnamed;

public final class DeferredInvokeTask implements Runnable {
    public final ViewController controller;

    public DeferredInvokeTask(ViewController viewController) {
        this.controller = viewController;
    }

    @Override
    public final void run() {
        this.controller.setState(2);
    }
}
