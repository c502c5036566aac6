/*
 * Gives FcmService a service component, made on first request and reused after, and injects the
 * service through it once in onCreate, before the Firebase base class starts.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.norlanor.firebase.service.FcmService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** FcmService's injecting base: the service component fills its fields once, when it is created. */
public abstract class BaseFcmService extends FirebaseMessagingService implements GeneratedComponent {
    public ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ServiceComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is raised before dispatch, so a repeated onCreate on this instance never
            // injects a second time.
            injected = true;
            ((FcmServiceHandler) generatedComponent()).dispatch((FcmService) this);
        }
        // Injection comes first so the service's fields are set before the base onCreate runs.
        super.onCreate();
    }
}
