/*
 * Gets the device location and turns it into coordinates plus one address line, either as an Rx
 * Single or as a suspend Result. observeConfig first tries the last known location, which falls
 * back to one fresh high-accuracy update when none is cached. If that fails, it checks the
 * location settings and then tries again. The location it finds is reverse geocoded through the
 * listener form of Geocoder.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

class LocationInfoProvider(
    val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    private val geocoder: Geocoder
) : ConfigProvider {
    /**
     * High accuracy with a 1000 ms interval; the same request drives both the fresh update and the
     * settings check.
     */
    private val locationRequest: LocationRequest =

        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000).build()

    /**
     * Runs again for each subscriber. A null last location registers a SingleLocationCallback on
     * the main looper, which emits the first update and then unregisters itself.
     */
    private val locationSingle: Single<Location> = Single.create { emitter ->
        fusedLocationClient.lastLocation.addOnSuccessListener {
            if (it == null) {
                fusedLocationClient.requestLocationUpdates(locationRequest, SingleLocationCallback(emitter, this), Looper.getMainLooper())
            } else {
                emitter.onSuccess(it)
            }
        }.addOnFailureListener {
            emitter.tryOnError(it)
        }
    }

    /**
     * locationSingle is subscribed again only after the settings check succeeds; if the check
     * fails, this Single ends with that error.
     */
    private val resolvedLocation: Single<Location> = Single.create<LocationSettingsResponse> { emitter ->
        settingsClient.checkLocationSettings(LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
            setAlwaysShow(true)
        }.build())
            .addOnSuccessListener {
                emitter.onSuccess(it)
            }
            .addOnFailureListener {
                emitter.tryOnError(it)
            }
    }
        .flatMap {
            locationSingle
        }

    /**
     * Asks for at most one address. An empty result still succeeds with an empty address line,
     * while a geocoder error becomes an IOException.
     */
    private fun reverseGeocode(location: Location, emitter: SingleEmitter<DeviceLocationData>) {
        geocoder.getFromLocation(location.latitude, location.longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                emitter.onSuccess(
                    DeviceLocationData(location.latitude, location.longitude, addresses.firstOrNull()?.getAddressLine(0) ?: "")
                )
            }

            override fun onError(errorMessage: String?) {
                emitter.tryOnError(java.io.IOException(errorMessage))
            }
        })
    }

    /**
     * Cancellation is rethrown so that coroutine cancellation keeps propagating; any other error
     * is returned as a failed Result.
     */
    override suspend fun getConfig(): Result<DeviceLocationData> {
        return try {
            Result.success(observeConfig().await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun observeConfig(): Single<DeviceLocationData> {
        return locationSingle
            .onErrorResumeNext { _: Throwable -> resolvedLocation }
            .flatMap { location ->
                Single.create<DeviceLocationData> { emitter ->
                    reverseGeocode(location, emitter)
                }
            }
    }
}
