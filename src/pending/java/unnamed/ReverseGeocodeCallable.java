/*
 * Turns a device Location into DeviceLocationData, which holds a formatted address and the
 * location's own coordinates; the reverse-geocoding lookup runs when call is invoked.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReverseGeocodeCallable implements Callable {
    public final LocationInfoProvider geocoderHolder;
    public final Location location;

    public ReverseGeocodeCallable(LocationInfoProvider geocoderHolder, Location location) {
        this.geocoderHolder = geocoderHolder;
        this.location = location;
    }

    @Override
    public final Object call() throws IOException {
        Address address = null;
        Geocoder geocoder = geocoderHolder.geocoder;
        Location location = this.location;

        // Requests at most one result; the Geocoder lookup can block, and its IOException
        // propagates out of call.
        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses != null) address = AddressUtils.firstOrNull(addresses);

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        // address stays null when getFromLocation returns null and is passed to the formatter as
        // is, while the coordinates are still returned.
        String addressFormatted = AddressFormatter.format(address);

        return new DeviceLocationData(addressFormatted, latitude, longitude);
    }
}
