/*
 * Thin static wrapper that gets the Google Play services fused location client for a given
 * context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class LocationClientProvider {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
