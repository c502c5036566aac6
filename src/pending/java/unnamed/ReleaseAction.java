/*
 * RxJava Action that, each time it runs, calls release() on the controller of the captured
 * ReleasableHolder.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class ReleaseAction implements Action {

    public final ReleasableHolder this$0;

    public ReleaseAction(final ReleasableHolder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        this.this$0.controller.release();
    }
}
