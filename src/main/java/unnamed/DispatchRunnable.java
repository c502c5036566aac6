package unnamed;

import java.util.Objects;

/**
 * The action code picks the task, and target must be the type that case casts to.
 */
public final class DispatchRunnable implements Runnable {

    public final int action;

    public final Object target;

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.action) {
            case 0:
                CardListAdapter cardListAdapter = (CardListAdapter) target;
                // Throws NullPointerException when no tab listener is set; otherwise it does
                // nothing.
                Objects.requireNonNull(cardListAdapter.getTabListener());
                return;
            default:
                // Code 1 (a web screen's task) and codes from 2 up (library lambdas: media3's DRM session
                // release, a barcode writer's reset) are created by nothing; kept out of the build in
                // DispatchRunnableParts.
                return;
        }
    }
}
