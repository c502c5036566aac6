package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class LocationClientProvider implements InjectionFactory {
    /**
     * Supplies the Play services fused location client for the injected application context.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(InjectedApplication context) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        return fusedLocationProviderClient;
    }
}
