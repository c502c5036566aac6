/*
 * Supplies a Geocoder bound to the given context and to the device's current default locale.
 */
package unnamed;

import android.content.Context;

import android.location.Geocoder;

import java.util.Locale;

public final class GeocoderProvider {
    public static Geocoder provideGeocoder(Context injectedApplication) {
        return new Geocoder(injectedApplication, Locale.getDefault());
    }
}
