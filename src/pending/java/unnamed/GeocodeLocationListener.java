/*
 * Bridges the Android Geocoder callback to an RxJava Single. When addresses arrive, the first one,
 * if any, is formatted to text. The Single then succeeds with a DeviceLocationData holding that
 * text and the original location's coordinates.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class GeocodeLocationListener implements Geocoder.GeocodeListener {
    public final SingleEmitter emitter;
    public final Location location;

    public GeocodeLocationListener(SingleEmitter emitter, Location location) {
        this.emitter = emitter;
        this.location = location;
    }

    @Override
    public final void onGeocode(List addresses) {
        List<Address> addressList = addresses;

        SingleEmitter emitter = this.emitter;
        Location location = this.location;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Address it = (Address) CollectionUtils.firstOrNull(addressList);
        // The text stays null when the list holds no address, yet the Single still succeeds with
        // the coordinates.
        String text = null;
        if (it != null) {
            text = AddressFormatter.format(it);
        }
        emitter.onSuccess(new DeviceLocationData(text, latitude, longitude));
    }
}
