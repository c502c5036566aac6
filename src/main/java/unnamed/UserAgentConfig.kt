package unnamed

import android.os.Build
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/** The app's locale and device suffix, and the User-Agent built from them. */
object UserAgentConfig {
    val currentLocale = AtomicReference<Locale>(Locale.getDefault())

    val appSuffix = AtomicReference("")

    var userAgent: String = ""
        private set

    val locale: Locale
        get() = currentLocale.get()

    /** The app's version name, e.g. "1.0". */
    @JvmStatic
    fun getAppVersion(): String = com.DorvaLia.BuildConfig.VERSION_NAME

    /** Rebuilds [userAgent] from the current locale and suffix. */
    fun updateUserAgent() {
        userAgent = "DorvaLia (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${locale.toLanguageTag()}; ${appSuffix.get()})"
    }
}
