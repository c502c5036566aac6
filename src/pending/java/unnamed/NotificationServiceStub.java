package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class NotificationServiceStub extends cp5.a {
    public final d04 b;
    public final Handler a;

    public NotificationServiceStub(d04 callback) {
        this.b = callback;
        attachInterface(this, cp5.R);
        // A main-looper handler lets binder-thread calls post their work to the main thread.
        this.a = new Handler(Looper.getMainLooper());
    }
}
