package unnamed

import android.os.Build
import java.util.Locale

/**
 * The client's identity as the server sees it: the User-Agent sent with every API call, built from
 * the app locale and the device id suffix that the app sets at start (Global.initDeviceAndLocale).
 */
object AppConfig2 {
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    @JvmStatic
    var appSuffix: String = "0"

    @JvmStatic
    var userAgent: String = ""
        private set

    init {
        updateUserAgent()
    }

    @JvmStatic
    fun updateUserAgent() {
        userAgent = "SampleApp (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${locale.toLanguageTag()}; $appSuffix)"
    }
}
