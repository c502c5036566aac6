/*
 * Reads an advertising identifier and limit-ad-tracking flag from a service in the com.huawei.hwid
 * package. isAvailable only checks that the package is installed. request binds with the intent
 * from createServiceIntent, wraps the returned binder in AdvertisingIdService, and resumes a
 * suspended coroutine with the values. It returns null when bind returns false or the build is
 * restricted. The whole request is bounded by a timeout.
 */
package co.ab180.airbridge.core.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.core.common.coroutine.resume
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class HuaweiAdvertisingIdClient(context: Context) : ServiceClient<AdvertisingInfo>(context) {
    override fun getClientName(): String = "Huawei/AdvertisingIdClient"

    override val hmsPackageName: String = HWID_PACKAGE

    override fun createServiceIntent(): Intent = Intent(SERVICE_ACTION).apply {
        setPackage(HWID_PACKAGE)
    }

    override fun isAvailable(): Boolean {
        val packageManager = context.packageManager

        return try {
            // Throws NameNotFoundException when the package is not installed, which maps to false.
            packageManager.getPackageInfo(HWID_PACKAGE, PackageManager.GET_META_DATA)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    override suspend fun request(): AdvertisingInfo? {
        var result: AdvertisingInfo? = null
        // On timeout the result stays null
        withTimeoutOrNull(TIMEOUT_MILLIS) {
            result = suspendCancellableCoroutine<AdvertisingInfo?> {
                // Because of the short-circuit, a restricted build never calls bind and resumes
                // with null straight away.
                if (BuildConfig.RESTRICTED || !bind { binder ->
                        val advertisingIdService = AdvertisingIdService(binder)

                        // Runs inside the bind callback, reading both values from the service
                        // before resuming.
                        it.resume(
                            AdvertisingInfo(
                                id = advertisingIdService.id,
                                limitAdTrackingEnabled = advertisingIdService.isLimitAdTrackingEnabled
                            )
                        )
                    }
                ) {
                    // Service cannot be used: finish without a result
                    it.resume(null)
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Upper bound for the whole request in milliseconds, ten seconds.
         */
        private const val TIMEOUT_MILLIS = 10000L

        private const val HWID_PACKAGE = "com.huawei.hwid"
        private const val SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }
}
