/*
 * A Runnable that carries out one of two deferred jobs, chosen by kind. Kind 0 passes an
 * AppStartTrace and a trace metric builder to AppStartTrace.a. Any other kind shows a toast for a
 * throwable on a screen host. What first and second hold depends on kind, so callers must pass
 * matching types.
 */
package unnamed;

import com.DorvaLia.R;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredRunnable(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AppStartTrace.a((AppStartTrace) first, (TraceMetric.Builder) second);
                return;
            default:
                {
                    // For any non-zero kind, first must be a Throwable and second a ScreenHost, or
                    // the casts throw ClassCastException.
                    Throwable e = (Throwable) first;
                    ScreenHost host = (ScreenHost) second;
                    String message;
                    // Server errors carry their own text; anything else shows the generic network message.
                    if (e instanceof ServerError) {
                        message = ((ServerError) e).message;
                    } else {
                        message = host.context.getString(R.string.network_error);
                    }
                    ((Toaster.Companion) null).shared.show(host.context, message);
                    return;
                }
        }
    }
}
