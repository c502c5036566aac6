// Stand-in for the app's wrapper over the Airbridge attribution SDK (an ad service, not on Maven Central):
// it starts nothing and sends no event.
package unnamed

import android.app.Application
import com.google.gson.JsonObject

class AirbridgeTracker(val application: Application) {
    fun initializeSdk() {}

    fun trackEvent(properties: JsonObject, eventName: String) {}
}
