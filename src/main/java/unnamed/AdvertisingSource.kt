package unnamed

import io.reactivex.Completable

/** Reports the device's advertising id to the server (ProviderComponent id 46, AdvertisingTracker). */
interface AdvertisingSource {
    fun report(appsFlyerId: String?, advertisingType: String): Completable
}
