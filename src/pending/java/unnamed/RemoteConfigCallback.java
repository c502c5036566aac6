/*
 * One callback object serving two Firebase hooks, each forwarding its stored target to a static
 * helper.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigCallback implements SuccessContinuation, Deferred.DeferredHandler {

    /**
     * Must be a CrashlyticsRemoteConfigListener when handle is called and a FirebaseRemoteConfig
     * when then is called; any other type makes the cast throw ClassCastException.
     */
    public final Object target;

    public RemoteConfigCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
    }

    @Override
    public Task then(Object obj) {
        return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.target, (Void) obj);
    }
}
