package unnamed;

import android.location.Geocoder;

import java.util.Locale;

public final class GeocoderProvider implements ProviderFactory {
    /**
     * The Geocoder keeps the default locale current at call time.
     */
    public static Geocoder provideGeocoder(InjectedApplication injectedApplication) {
        return new Geocoder(injectedApplication, Locale.getDefault());
    }
}
