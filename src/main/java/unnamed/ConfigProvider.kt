package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Single

interface ConfigProvider {

    /**
     * getConfig gives a failed Result where observeConfig signals an error.
     */
    fun observeConfig(): Single<DeviceLocationData>

    suspend fun getConfig(): Result<DeviceLocationData>


    /** One analytics event with a single parameter (Firebase Analytics; nothing is sent while Firebase is not set up). */
    fun putAnalyticsEvent(event: String, key: String, value: Any) {
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(event,
            android.os.Bundle().apply { putString(key, value.toString()) })
    }
}
