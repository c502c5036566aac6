/*
 * Reports an advertising ID, with the given appsFlyerId and advertisingType, through
 * AdvertisingApi. The ID is looked up inside report() itself, before the Completable is built, and
 * kept in a field for later calls.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable

class AdvertisingTracker(
    val context: Context,
    val api: AdvertisingApi
):AdvertisingSource{
    /**
     * Empty means no lookup has succeeded yet, so each report() tries again.
     */
    var advertisingId = ""
    override fun report(
        appsFlyerId: String?,
        advertisingType: String
    ): Completable {
        if (advertisingId.isEmpty()) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                advertisingId = info.id.toString()
            }catch (e: Exception){
                advertisingId = ""
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // onErrorComplete turns a failed post into normal completion, so callers never see the
        // error.
        return api
            .postAdvertisingInfo(appsFlyerId, advertisingType, advertisingId)
                .onErrorComplete()
    }
}
