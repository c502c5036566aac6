/*
 * Returns a value on demand as a Function0, where the type given at construction decides whether
 * invoke looks up the system notification manager or returns Unit.
 */
package unnamed;

import android.app.NotificationManager;

import com.norlanor.Global;
import com.norlanor.firebase.push.ActionReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationManagerProvider implements Function0 {
    public final int type;

    public NotificationManagerProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Only type 0 yields the NotificationManager. Any other type returns Unit.
        switch (this.type) {
            case 0:
                int i = ActionReceiver.NONE;
                Global global = Global.instance;
                // The service is looked up by the name "notification", the value of
                // Context.NOTIFICATION_SERVICE, and the cast below relies on that.
                Object systemService = Global.InstanceHolder.getInstance().getSystemService("notification");
                // Throws NullPointerException if the system service is unavailable.
                systemService.getClass();
                return (NotificationManager) systemService;
            default:
                return Unit.INSTANCE;
        }
    }
}
