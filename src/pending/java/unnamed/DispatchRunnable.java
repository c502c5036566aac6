package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSession;

import com.norlanor.presenter.web.BaseWebActivity;

import java.util.Objects;

/**
 * The action code picks the task, and target must be the type that case casts to.
 */
public final class DispatchRunnable implements Runnable {

    public final int action;

    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                CardListAdapter cardListAdapter = (CardListAdapter) obj;
                // Throws NullPointerException when no tab listener is set; otherwise it does
                // nothing.
                Objects.requireNonNull(cardListAdapter.tabListener);
                return;
            case 1:
                BaseWebActivity.A0((BaseWebActivity) obj);
                return;
            case 2:
                ((DefaultDrmSession) obj).release(null);
                return;
            default:
                // Codes above 2 were a library's lambda (a barcode writer's reset), kept out of the
                // build in DispatchRunnableParts.
                return;
        }
    }
}
