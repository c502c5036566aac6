/*
 * Callable that asks Google Play services for the advertising ID using the source's application
 * context and returns it as a String. A null ID from the service becomes an empty string, so a
 * call that returns never yields null.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    public final AdvertisingIdSource context;

    public AdvertisingIdCallable(final AdvertisingIdSource context) {
        this.context = context;
    }

    @Override
    public Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        // This lookup blocks until Play services answers, and any of the three declared exceptions
        // passes straight out of call() to whoever runs the callable.
        final String id = AdvertisingIdClient.getAdvertisingIdInfo(this.context.appContext).getId();
        return (id != null) ? id : "";
    }
}
