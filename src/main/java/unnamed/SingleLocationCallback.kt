/*
 * Completes a location Single with the first update that carries a location, then unregisters
 * itself from the provider's fused client. An update without a location ends the Single with an
 * error.
 */
package unnamed

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.SingleEmitter

class SingleLocationCallback(
    private val emitter: SingleEmitter<Location>,
    private val locationInfoProvider: LocationInfoProvider
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.also {
            emitter.onSuccess(it)
            locationInfoProvider.fusedLocationClient.removeLocationUpdates(this)
        } ?: emitter.tryOnError(IllegalStateException("위치를 가져올 수 없습니다."))
    }
}
