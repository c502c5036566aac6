package unnamed

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import android.location.Location
import io.reactivex.SingleEmitter

/** Emits the first location an update brings, then stops the updates. */
class SingleLocationCallback(
    private val emitter: SingleEmitter<Location>,
    private val provider: LocationInfoProvider
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        provider.fusedLocationClient.removeLocationUpdates(this)
        emitter.onSuccess(location)
    }
}
