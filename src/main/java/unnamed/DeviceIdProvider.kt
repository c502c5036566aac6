/*
 * Supplies the user agent and a device identifier, both from UserAgentConfig; when the stored
 * suffix is exactly "0", the platform ANDROID_ID is returned instead, after being saved under
 * "device_id_local" and triggering device and locale setup.
 */
package unnamed

import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global

class DeviceIdProvider(private val storage: PreferenceManager) : DeviceInfo {
    override val userAgent: String
        get() = UserAgentConfig.userAgent

    override val deviceId: String
        get() {
            val appSuffix = UserAgentConfig.appSuffix.get()
            if (appSuffix.isNotEmpty() && appSuffix == "0") {
                try {
                    val deviceId = Settings.Secure.getString(
                        Global.instance.contentResolver, Settings.Secure.ANDROID_ID
                    )
                    storage.put("device_id_local", deviceId)
                    Global.instance.initDeviceAndLocale()
                    return deviceId
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            return appSuffix
        }

}
