/*
 * Binder stub for the Custom Tabs callback interface that keeps a CustomTabsCallback and a Handler
 * on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsCallback;

public final class NotificationServiceStub extends ICustomTabsCallback.Stub {
    public final CustomTabsCallback b;
    public final Handler a;

    public NotificationServiceStub(CustomTabsCallback callback) {
        this.b = callback;
        // Registering under this descriptor lets a same-process queryLocalInterface call return
        // this object directly.
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        this.a = new Handler(Looper.getMainLooper());
    }
}
